/*
 * Sends user feedback text and a contact way to the model and reports the outcome. submitFeedback
 * shows loading, runs the model call on the io scheduler and checks the reply on the main thread.
 * Some return codes become an error handled by RetryWithNewToken, and the request is bound to the
 * activity's destroy event. On return code 0 it shows a success toast and tells the view; every
 * path that reaches the subscriber hides loading.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {

    private BaseActivity activity;
    private BaseApplication application;

    private FeedbackContract.FeedbackModel feedbackModel;
    private FeedbackContract.FeedbackView feedbackView;


    public FeedbackPresenter(BaseActivity activity, BaseApplication application, FeedbackContract.FeedbackModel feedbackModel, FeedbackContract.FeedbackView feedbackView) {
        this.activity = activity;
        this.application = application;
        this.feedbackModel = feedbackModel;
        this.feedbackView = feedbackView;
    }

    /**
     * Can be called again while a request is running; each call starts its own independent chain.
     */
    public void submitFeedback(String content, String contactWay) {
        feedbackView.showLoading();
        // The model receives contactWay first and content second, the reverse of this method's
        // parameter order. defer also means each retry creates a fresh model request.
        Observable.defer(() -> feedbackModel.getFeedbackObservable(contactWay, content))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 27) {
                        // Codes 5, 4 and 27 all map to ApiError(5), the single error handed to
                        // RetryWithNewToken.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        httpRes -> {
                            feedbackView.hideLoading();
                            // A nonzero code that was not retried, such as 3, shows the server's
                            // own description and does not call showFeedbackSuccess.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                ToastUtils.showToastInCenter("提交成功");
                                feedbackView.showFeedbackSuccess();
                            }
                        }, throwable -> {
                            // Runs when the request fails or retrying ends in an error; loading is
                            // hidden after the toast.
                            ToastUtils.showToastInCenter("请求失败");
                            feedbackView.hideLoading();
                        }
                );
    }
}
