/*
 * Requests an analysis for one exercise through the model and pushes the result to the analysis
 * view, with a loading indicator shown while it runs. analyze shows loading and then starts the
 * chain in doAnalyze. The request runs on the io scheduler and its result is checked on the main
 * thread. Return codes 5, 4 and 27 become an ApiError that RetryWithNewToken handles. The
 * subscription ends when the activity is destroyed, and both subscriber callbacks hide the loading
 * indicator.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnalysisPresenter extends BasePresenter<AnalysisContract.AnalysisModel, AnalysisContract.AnalysisView> {

    private BaseActivity activity;
    private BaseApplication application;
    private AnalysisContract.AnalysisModel analysisModel;
    private AnalysisContract.AnalysisView analysisView;

    public AnalysisPresenter(BaseActivity activity, BaseApplication application, AnalysisContract.AnalysisModel model, AnalysisContract.AnalysisView view) {
        this.activity = activity;
        this.application = application;
        this.analysisModel = model;
        this.analysisView = view;
    }

    public void analyze(String exerciseId, String msg) {
        analysisView.showLoading();
        doAnalyze(exerciseId, msg);
    }

    private void doAnalyze(String exerciseId, String msg) {
        // defer makes every resubscription triggered by retryWhen ask the model for a fresh
        // observable, rather than replaying one that was built once.
        Observable.defer(() -> analysisModel.getAnalysisObservable(exerciseId, msg))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    // Codes 5, 4 and 27 all map to the same ApiError(5), so the retry logic sees a
                    // single error kind for all three.
                    if (httpRes.getReturnCode() == 5 || httpRes.getReturnCode() == 4 || httpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(httpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(httpRes -> {
                    analysisView.hideLoading();
                    // Any other non-zero code, such as 3, ends here: the server's description is
                    // shown as a toast and showAnalysis is skipped.
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        analysisView.showAnalysis(httpRes.getReturnData());
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    analysisView.hideLoading();
                });
    }
}
