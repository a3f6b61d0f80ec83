/*
 * Logs a user in through the model and, on success, stores identifiers and opens the index screen.
 * login strips spaces from the account, stores both credentials in fields, shows loading and calls
 * requestLogin. requestLogin reads those fields when the deferred request is built, runs it on the
 * io scheduler, sends some return codes to RetryWithNewToken and binds to the activity's destroy
 * event. On code 0, onLoginSuccess saves the account and student ids, starts IndexActivity and
 * tells the view.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {

    private BaseActivity activity;
    private BaseApplication application;

    private LoginContract.LoginModel loginModel;
    private LoginContract.LoginView loginView;

    /**
     * Written by login and read by the deferred request, so a retry sends whatever values these
     * fields hold at that moment.
     */
    private String account;
    private String password;

    public LoginPresenter(BaseActivity activity, BaseApplication application, LoginContract.LoginModel loginModel, LoginContract.LoginView loginView) {
        this.activity = activity;
        this.application = application;
        this.loginModel = loginModel;
        this.loginView = loginView;
    }

    public void login(String account, String password) {
        // Only plain space characters are removed, so "ab c d" becomes "abcd" while tabs and other
        // whitespace stay. A null account throws here, before loading is shown.
        this.account = account.replace(" ", "");
        this.password = password;
        loginView.showLoading();
        requestLogin();
    }


    /***
     * 请求网络登录
     */
    private void requestLogin() {
        // defer builds the request at subscription time, so each retry calls the model again with
        // the current field values.
        Observable.defer(() -> loginModel.getLoginObservable(account, password))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果登录过期 或者token错误
                    if (httpRes.getReturnCode() == 4
                            || httpRes.getReturnCode() == 5
                            || httpRes.getReturnCode() == 27) {
                        // Codes 4, 5 and 27 all become ApiError(5) for the retry handler.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            loginView.hideLoading();
                            //登录失败
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                //登录成功
                                onLoginSuccess(httpRes.getReturnData());
                                // Runs after onLoginSuccess has already started IndexActivity; the
                                // replace changes nothing because login already stripped the
                                // spaces.
                                CacheUtils.saveAccountMobile(activity, account.replace(" ", ""));
                            }
                        }, throwable -> {
                            // Fixed login-failed message; the throwable's details are not shown.
                            ToastUtils.showToastInCenter("登录失败");
                            loginView.hideLoading();
                        }
                );
    }

    private void onLoginSuccess(LoginBean loginBean) {
        // The ids are saved before IndexActivity starts, so they are already in the cache when the
        // next screen opens.
        CacheUtils.saveAccountId(activity, loginBean.accountId);
        CacheUtils.saveStudentId(activity, loginBean.studentId);

        IndexActivity.start(activity);
        loginView.showLoginSuccess();
    }
}
