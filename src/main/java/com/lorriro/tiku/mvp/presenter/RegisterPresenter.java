/*
 * Drives registration. sendCode asks the model to send a verification code to a mobile number, and
 * register submits the number, password and code. Each shows loading and reports back to the
 * register view. Both requests run on the io scheduler and are checked on the main thread, where
 * return codes 5, 4 and 27 become an ApiError for RetryWithNewToken; both are tied to the
 * activity's lifetime. A successful registration caches the returned student id with CacheUtils
 * before telling the view.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterModel, RegisterContract.RegisterView> {

    private BaseActivity activity;
    private BaseApplication application;
    private RegisterContract.RegisterModel registerModel;
    private RegisterContract.RegisterView registerView;

    public RegisterPresenter(BaseActivity activity, BaseApplication application, RegisterContract.RegisterModel model, RegisterContract.RegisterView view) {
        this.activity = activity;
        this.application = application;
        this.registerModel = model;
        this.registerView = view;
    }

    /**
     * Only the mobile number has its spaces stripped here; the other arguments pass through
     * unchanged. A null number throws after showLoading(), so the loading view stays up.
     */
    public void register(String mobile, String password, String code) {
        registerView.showLoading();
        doRegister(mobile.replace(" ", ""), password, code);
    }

    /**
     * Spaces are stripped inside the deferred lambda, so "1 2 3" is sent as "123". Unlike
     * register, a null mobile here becomes an error inside the stream instead of throwing from
     * this call.
     */
    public void sendCode(String mobile) {
        registerView.showLoading();
        Observable.defer(() -> registerModel.getCodeObservable(mobile.replace(" ", "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    if (httpRes.getReturnCode() == 5 || httpRes.getReturnCode() == 4 || httpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(httpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(httpRes -> {
                    registerView.hideLoading();
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        // Only the success signal reaches the view here; the response payload is
                        // not read.
                        registerView.showCodeSent();
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    registerView.hideLoading();
                });
    }

    private void doRegister(String mobile, String password, String code) {
        // mobile arrives from register with spaces already removed; password and code are sent
        // exactly as typed.
        Observable.defer(() -> registerModel.getRegisterObservable(mobile, password, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    if (httpRes.getReturnCode() == 5 || httpRes.getReturnCode() == 4 || httpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(httpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(httpRes -> {
                    registerView.hideLoading();
                    // A failed registration, such as code 2, shows the server's description and
                    // leaves the cached student id untouched.
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        // The student id is cached before the toast and the view callback.
                        CacheUtils.saveStudentId(activity, httpRes.getReturnData().studentId);
                        ToastUtils.showToastInCenter("注册成功,请登录");
                        registerView.showRegisterSuccess();
                    }
                }, throwable -> {
                    // A stream error, including one that retrying did not recover, shows a fixed
                    // toast and hides the loading indicator; nothing is cached.
                    ToastUtils.showToastInCenter("请求失败");
                    registerView.hideLoading();
                });
    }
}
