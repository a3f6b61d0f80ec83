/*
 * Turns the stream of request errors into a stream of renewals. Each qualifying error is
 * flat-mapped to a ticket request; an emission from that request makes retryWhen resubscribe the
 * source, and an error from it ends the source. The count lives in the instance and is never
 * reset, so chains that share one instance also share one retry budget.
 */
package com.lorriro.tiku.rxjava;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.TokenBean;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.TokenApiService;
import com.lorriro.tiku.utils.CacheUtils;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * For retryWhen: an ApiError(5) (bad or expired ticket) fetches a new ticket, stores it, and runs
 * the request again, at most MAX_RETRIES times. Any other error, or a renewal that fails, ends the
 * request with that error. The request must read the ticket when it is subscribed (Observable.defer).
 */
public class RetryWithNewToken implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final int MAX_RETRIES = 3;

    /**
     * The count is incremented before the comparison: with MAX_RETRIES at 3, the fourth code-5
     * error makes the count 4, and 4 > 3 ends the chain.
     */
    private int retryCount;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            // || stops at the first true term, so the pre-increment runs only for an ApiError with
            // code 5; other errors leave the count unchanged.
            if (!(throwable instanceof ApiError) || ((ApiError) throwable).code != 5 || ++retryCount > MAX_RETRIES) {
                return Observable.error(throwable);
            }
            // A new service object is created from the shared Retrofit instance on each renewal.
            TokenApiService service = RetrofitClient.INSTANCE.getRetrofit().create(TokenApiService.class);
            return service.getToken(new HashMap<>())
                    .subscribeOn(Schedulers.io())
                    // back on the main thread, where the presenters' callbacks expect to run
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((HttpRes<TokenBean> httpRes) -> {
                        // A renewal answer with a nonzero code or no data fails the retry stream
                        // with an ApiError of that code, which ends the outer request even when
                        // that code is 5.
                        if (httpRes.getReturnCode() != 0 || httpRes.getReturnData() == null) {
                            return Observable.error(new ApiError(httpRes.getReturnCode()));
                        }
                        CacheUtils.saveToken(BaseApplication.instance, httpRes.getReturnData().ticket);
                        // Emitting any item is what tells retryWhen to resubscribe; the item
                        // itself is ignored.
                        return Observable.just(httpRes);
                    });
        });
    }
}
