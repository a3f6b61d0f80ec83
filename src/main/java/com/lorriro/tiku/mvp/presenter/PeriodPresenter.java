/*
 * Fetches the period data for one subject and pushes it to the view. loadPeriod first shows the
 * loading indicator. It then starts an RxJava chain that calls the model on an IO thread, turns
 * the return codes that trigger a retry into errors for RetryWithNewToken, and delivers the result
 * on the main thread. The subscription is bound to the activity's DESTROY event, which decides
 * whether the view is ever updated.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PeriodContract.PeriodModel;
import com.lorriro.tiku.mvp.contract.PeriodContract.PeriodView;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class PeriodPresenter extends BasePresenter<PeriodModel,PeriodView> {

    /**
     * 自定义接口的调用包含activity、application引用
     */
    private BaseActivity activity;
    private BaseApplication application;
    private PeriodModel periodModel;
    private PeriodView periodView;

    /**
     * 自定义构造器，由dagger负责注入参数
     */
    public PeriodPresenter(BaseActivity activity,BaseApplication application,PeriodModel model,PeriodView view) {
        // Only stores the collaborators. No request is made until loadPeriod is called.
        this.activity=activity;
        this.application=application;
        this.periodModel =model;
        this.periodView =view;
    }

    public void loadPeriod(String subject) {

        // Called on the caller's thread before the chain is even built, so the indicator is up
        // before any network work is scheduled.
        periodView.showLoading();

        // defer delays the model call until subscription. Each resubscription made by retryWhen
        // therefore asks the model for a new request instead of replaying one response.
        Observable.defer(() ->
                periodModel.getPeriodObservable(subject))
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
                    // Runs on the main thread because of observeOn. Hiding first means both the
                    // success branch and the nonzero-code branch close the indicator.
                    periodView.hideLoading();
                    // Codes 4, 5 and 27 were already turned into errors, so only other codes get
                    // here. For example, code 3 shows its description in a toast, while code 0
                    // passes the data to showPeriod.
                    if (i.getReturnCode()!= 0) {
                        ToastUtils.showToastInCenter(i.getReturnDesc());
                    } else {
                        periodView.showPeriod(i.getReturnData());

                    }
                }, throwable -> {
                    // Handles any error the retry step gives up on with a fixed message. If the
                    // activity is destroyed first, the chain is disposed and neither callback
                    // runs.
                    ToastUtils.showToastInCenter("请求失败");
                    periodView.hideLoading();
                });
    }
}
