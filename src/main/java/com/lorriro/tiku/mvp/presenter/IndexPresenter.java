/*
 * Fetches the home screen data and passes it to the view. loadIndex shows loading and calls
 * requestIndex, which runs the model request on the io scheduler and inspects the reply on the
 * main thread. Some return codes are sent to RetryWithNewToken as an error, and the chain stops
 * with the activity's destroy event. Unlike the other outcomes, a thrown error also tells the view
 * to show its error state.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IndexPresenter extends BasePresenter<IndexContract.IndexModel, IndexContract.IndexView> {

    private BaseActivity activity;
    private BaseApplication application;

    private IndexContract.IndexModel indexModel;
    private IndexContract.IndexView indexView;

    public IndexPresenter(BaseActivity activity, BaseApplication application, IndexContract.IndexModel indexModel, IndexContract.IndexView indexView) {
        this.activity = activity;
        this.application = application;
        this.indexModel = indexModel;
        this.indexView = indexView;
    }

    /**
     * The public entry point; requestIndex is private and only reached through here, so loading is
     * shown before each request.
     */
    public void loadIndex() {
        indexView.showLoading();
        requestIndex();
    }

    private void requestIndex() {
        // defer recreates the model observable on each subscription, so a retry issues a new
        // request.
        Observable.defer(() -> indexModel.getIndexObservable())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 27) {
                        // Return codes 5, 4 and 27 are collapsed into ApiError(5) for the retry
                        // handler.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            indexView.hideLoading();
                            // A nonzero code such as 3 only shows the description toast;
                            // showIndexError is not called on this path, only when an error is
                            // thrown.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                indexView.showIndex(httpRes.getReturnData());
                            }
                        }, throwable -> {
                            ToastUtils.showToastInCenter("请求失败");
                            // Shows the exception's toString text as a second toast after the
                            // generic message.
                            ToastUtils.showToastInCenter(throwable.toString());
                            // The error state is set before loading is hidden.
                            indexView.showIndexError();
                            indexView.hideLoading();
                        }
                );
    }
}
