/*
 * Loads the current user's personal information and shows it on the view. loadPersonalInfo puts up
 * the loading indicator and then calls fetchPersonalInfo. That method runs the model request on an
 * IO thread and converts the return codes that trigger a retry into errors for RetryWithNewToken.
 * It handles the reply on the main thread. The request is tied to the activity lifecycle, so it is
 * dropped once the activity reaches DESTROY.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract.PersonalInfoModel;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract.PersonalInfoView;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoModel,PersonalInfoView> {

    /**
     * 自定义接口的调用包含activity、application引用
     */
    private BaseActivity activity;
    private BaseApplication application;
    private PersonalInfoModel personalInfoModel;
    private PersonalInfoView personalInfoView;

    /**
     * 自定义构造器，由dagger负责注入参数
     */
    public PersonalInfoPresenter(BaseActivity activity, BaseApplication application, PersonalInfoModel model, PersonalInfoView view) {
        // Keeps the collaborators only. The network call starts from loadPersonalInfo, not here.
        this.activity=activity;
        this.application=application;
        this.personalInfoModel =model;
        this.personalInfoView =view;
    }

    /**
     * The only public entry. fetchPersonalInfo never shows the indicator itself, so calling it on
     * its own would leave hideLoading without a matching showLoading.
     */
    public void loadPersonalInfo(){
        personalInfoView.showLoading();
        fetchPersonalInfo();
    }

    private void fetchPersonalInfo() {

        // The model call is made lazily at subscription. Every retry resubscribes and so triggers
        // a new call to getPersonalInfoObservable.
        Observable.defer(() ->
                personalInfoModel.getPersonalInfoObservable())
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
                .subscribe(i -> {
                    // Runs on the main thread because of observeOn. Hiding before the code check
                    // closes the indicator on both branches below.
                    personalInfoView.hideLoading();
                    // Reached only by codes other than 4, 5 and 27, which became errors upstream.
                    // For example, code 0 shows the data, and code 8 puts its description in a
                    // toast.
                    if (i.getReturnCode()!= 0) {
                        ToastUtils.showToastInCenter(i.getReturnDesc());
                    } else {
                        personalInfoView.showPersonalInfo(i.getReturnData());
                    }
                }, throwable -> {
                    // Covers every error the retry handler lets through, including network
                    // failures, with a fixed message. After the activity is destroyed the chain is
                    // disposed and this never runs.
                    ToastUtils.showToastInCenter("请求失败");
                    personalInfoView.hideLoading();
                });
    }
}
