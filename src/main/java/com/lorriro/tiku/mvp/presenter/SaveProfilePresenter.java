/*
 * Saves the user's edited profile through the model and records locally that a profile exists.
 * saveProfile shows loading and builds the model request from avatar, gender, real name and
 * enrolment year. The request runs on the io scheduler and the reply is checked on the main
 * thread. Some return codes go to RetryWithNewToken as an error, and the chain is disposed when
 * the activity is destroyed. On code 0 it writes the has-profile flag, shows a toast and notifies
 * the view.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Its type parameters come from EditProfileContract, so the model and view types are the
 * edit-profile ones.
 */
public class SaveProfilePresenter extends BasePresenter<EditProfileContract.EditProfileModel, EditProfileContract.EditProfileView> {

    private BaseActivity activity;
    private BaseApplication application;

    private EditProfileContract.EditProfileModel editProfileModel;
    private EditProfileContract.EditProfileView editProfileView;

    public SaveProfilePresenter(BaseActivity activity, BaseApplication application, EditProfileContract.EditProfileModel editProfileModel, EditProfileContract.EditProfileView editProfileView) {
        this.activity = activity;
        this.application = application;
        this.editProfileModel = editProfileModel;
        this.editProfileView = editProfileView;
    }

    public void saveProfile(String avatar, String gender, String realName, String enrolmentYear) {
        editProfileView.showLoading();
        // Arguments reach the model in the same order as this method's parameters; defer rebuilds
        // the request for each retry.
        Observable.defer(() -> editProfileModel.getEditProfileObservable(avatar, gender, realName, enrolmentYear))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 27) {
                        // Codes 5, 4 and 27 become ApiError(5), so RetryWithNewToken handles all
                        // three the same way.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            editProfileView.hideLoading();
                            // Other nonzero codes, such as 3, show the server text and leave the
                            // cached flag unchanged.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                // The flag is stored as the string "1" before the view is told of
                                // success.
                                CacheUtils.saveHasProfile(activity, "1");
                                ToastUtils.showToastInCenter("保存成功");
                                editProfileView.showEditProfileSuccess();
                            }
                        }, throwable -> {
                            // On failure nothing is cached and the view only hides loading.
                            ToastUtils.showToastInCenter("请求失败");
                            editProfileView.hideLoading();
                        }
                );
    }
}
