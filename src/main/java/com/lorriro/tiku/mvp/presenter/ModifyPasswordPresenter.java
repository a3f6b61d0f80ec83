/*
 * Sends two requests for a ModifyPasswordView, each built as the same RxJava chain. The model call
 * is deferred and subscribed on the io scheduler, and results are observed on the main thread.
 * Return codes 5, 4 and 27 become ApiError(5) ahead of RetryWithNewToken, and
 * bindUntilEvent(DESTROY) ends the chain with the activity. The subscriber hides loading, then
 * toasts either the server's description or a success message and calls the matching view method.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * Presenter that drives a ModifyPasswordView through its ModifyPasswordModel. It has two requests:
 * send a verification code, and change the password.
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.ModifyPasswordModel,ModifyPasswordContract.ModifyPasswordView> {

    /**
     * Provides bindUntilEvent, which both request chains use to stop on DESTROY.
     */
    private BaseActivity activity;
    private BaseApplication application;
    private ModifyPasswordContract.ModifyPasswordModel modifyPasswordModel;
    private ModifyPasswordContract.ModifyPasswordView modifyPasswordView;

    /**
     * The model and view arguments are stored as modifyPasswordModel and modifyPasswordView. No
     * null check happens, so a null activity fails when a request chain is built.
     */
    public ModifyPasswordPresenter(BaseActivity activity, BaseApplication application, ModifyPasswordContract.ModifyPasswordModel model, ModifyPasswordContract.ModifyPasswordView view) {
        this.activity = activity;
        this.application = application;
        this.modifyPasswordModel = model;
        this.modifyPasswordView = view;
    }


    /**
     * defer makes each resubscription from retryWhen call getVerifyCode again for the same phone.
     */
    public void sendVerifyCode(String phone) {

        // The return-code check must stay above retryWhen. Only errors reach RetryWithNewToken, so
        // a check placed below it would send those codes to the success handler instead.
        Observable.defer(() ->
                modifyPasswordModel.getVerifyCode(phone))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(userInfoHttpRes -> {
                    // 返回码为 5、4、27 时转为 ApiError(5)，交由 RetryWithNewToken 处理重试
                    if (userInfoHttpRes.getReturnCode() == 5 || userInfoHttpRes.getReturnCode() == 4 || userInfoHttpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(userInfoHttpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(info -> {
                    // Runs before the code check, so loading is hidden for every response that
                    // gets this far.
                    modifyPasswordView.hideLoading();
                    // Codes 5, 4 and 27 became errors above. Any non-zero code that arrives here
                    // is shown using the server's own description.
                    if (info.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(info.getReturnDesc());
                    } else {
                        ToastUtils.showToastInCenter("获取成功");
                        // showCodeSent runs only when the return code is 0.
                        modifyPasswordView.showCodeSent();
                    }
                }, throwable -> {
                    // Every failure gets the same generic toast, whatever its cause.
                    ToastUtils.showToastInCenter("请求失败");
                    modifyPasswordView.hideLoading();
                });
    }

    /**
     * Sends phone, code and new password in one request. showPasswordReset runs only when the
     * server answers 0, and hideLoading runs on every outcome.
     */
    public void changePassword(String phone, String code, String password) {

        // The model receives phone, code and password in the same order as this method, and defer
        // repeats that call with the same values on every retry.
        Observable.defer(() ->
                modifyPasswordModel.changePassword(phone, code, password))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(userInfoHttpRes -> {
                    // 返回码为 5、4、27 时转为 ApiError(5)，交由 RetryWithNewToken 处理重试
                    if (userInfoHttpRes.getReturnCode() == 5 || userInfoHttpRes.getReturnCode() == 4 || userInfoHttpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(userInfoHttpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(info -> {
                    // hideLoading comes first here too, ahead of the return-code branch.
                    modifyPasswordView.hideLoading();
                    // For example, a response with code 3 toasts its return description and never
                    // calls showPasswordReset. Codes 5, 4 and 27 were already turned into errors.
                    if (info.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(info.getReturnDesc());
                    } else {
                        ToastUtils.showToastInCenter("修改成功");
                        modifyPasswordView.showPasswordReset();
                    }
                }, throwable -> {
                    // Errors from the request or from the retry handler end here, and the toast
                    // comes before hideLoading, the reverse of the success branch.
                    ToastUtils.showToastInCenter("请求失败");
                    modifyPasswordView.hideLoading();
                });
    }
}
