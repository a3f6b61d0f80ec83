/*
 * Sends the two network requests of password recovery for a FindPasswordView. Each public method
 * turns loading on and calls a private method that builds an RxJava chain. In that chain the model
 * call is deferred and subscribed on the io scheduler, results are observed on the main thread,
 * return codes 5, 4 and 27 become ApiError(5) ahead of RetryWithNewToken, and
 * bindUntilEvent(DESTROY) stops the chain with the activity. The subscriber hides loading and
 * shows either the server's description or a success toast with a view callback.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Handles both verify-code requests and password changes. Both flows share one view and one
 * loading indicator.
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.FindPasswordModel, FindPasswordContract.FindPasswordView> {

    /**
     * Its bindUntilEvent ties every request chain to this activity's lifecycle.
     */
    private BaseActivity activity;
    private BaseApplication application;

    private FindPasswordContract.FindPasswordModel findPasswordModel;
    private FindPasswordContract.FindPasswordView findPasswordView;


    /**
     * Nothing is checked here, so a null activity fails as soon as a request chain is built.
     */
    public FindPasswordPresenter(BaseActivity activity, BaseApplication application, FindPasswordContract.FindPasswordModel findPasswordModel, FindPasswordContract.FindPasswordView findPasswordView) {
        this.activity = activity;
        this.application = application;
        this.findPasswordModel = findPasswordModel;
        this.findPasswordView = findPasswordView;
    }

    /**
     * Shows loading and delegates. If a code request and a password change overlap, the first to
     * finish hides loading while the other is still pending.
     */
    public void requestVerifyCode(String mobile) {
        findPasswordView.showLoading();
        sendVerifyCode(mobile);
    }

    /**
     * Like requestVerifyCode, showLoading comes before the request, so the hideLoading in either
     * subscriber branch always follows it.
     */
    public void changePassword(String mobile, String newPd, String verifyCode) {
        findPasswordView.showLoading();
        requestPasswordChange(mobile, newPd, verifyCode);
    }

    /**
     * The Disposable returned by subscribe is not kept, so the chain ends only by finishing or
     * through the DESTROY binding.
     */
    private void sendVerifyCode(String mobile) {
        // defer makes every resubscription call getVerifyCode again, so a retry asks for another
        // code for the same mobile.
        Observable.defer(() -> findPasswordModel.getVerifyCode(mobile))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 27) {
                        // Codes 5, 4 and 27 all map to ApiError(5), so one retry path covers them.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            // hideLoading runs before the code check, so the indicator clears for
                            // every response that arrives.
                            findPasswordView.hideLoading();
                            // Codes 5, 4 and 27 never reach this point. For example, a code of 3
                            // shows the server's description and skips showCodeSent.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                ToastUtils.showToastInCenter("获取成功");
                                findPasswordView.showCodeSent();
                            }
                        }, throwable -> {
                            // Errors that get past retryWhen land here, whether they come from the
                            // request or from the retry handler, and the throwable's own message
                            // is never shown.
                            ToastUtils.showToastInCenter("请求失败");
                            findPasswordView.hideLoading();
                        }
                );
    }

    /**
     * The model receives verifyCode before newPd, the reverse of this method's parameter order.
     */
    private void requestPasswordChange(String mobile, String newPd, String verifyCode) {
        // The mobile, new password and code are captured by the lambda and resent unchanged on
        // every retry.
        Observable.defer(() -> findPasswordModel.changePassword(mobile, verifyCode, newPd))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 27) {
                        // Same mapping as in sendVerifyCode, so both flows follow one retry rule.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            findPasswordView.hideLoading();
                            // Any code other than 0 shows the server's description. Only 0 counts
                            // as a successful change.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                ToastUtils.showToastInCenter("修改成功");
                                findPasswordView.showPasswordChanged();
                            }
                        }, throwable -> {
                            // showPasswordChanged never runs on this path; only the fixed toast
                            // and hideLoading do.
                            ToastUtils.showToastInCenter("请求失败");
                            findPasswordView.hideLoading();
                        }
                );
    }
}
