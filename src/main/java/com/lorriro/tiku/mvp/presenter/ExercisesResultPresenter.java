/*
 * Loads one exercise set's result from the model and hands it to the view. loadExercisesResult
 * shows the loading indicator, then requestExercisesResult builds an RxJava chain. The model call
 * runs on the io scheduler and the reply is checked on the main thread. Some return codes become
 * an error for the token retry handler, and the subscription is tied to the activity's destroy
 * event. Every outcome that reaches the subscriber hides the loading indicator.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExercisesResultPresenter extends BasePresenter<ExercisesResultContract.ExercisesResultModel, ExercisesResultContract.ExercisesResultView> {
    /**
     * Supplies bindUntilEvent, so the request is disposed when this activity is destroyed and no
     * callback runs after that.
     */
    private BaseActivity activity;
    private BaseApplication application;

    private ExercisesResultContract.ExercisesResultModel exercisesResultModel;
    private ExercisesResultContract.ExercisesResultView exercisesResultView;


    public ExercisesResultPresenter(BaseActivity activity, BaseApplication application, ExercisesResultContract.ExercisesResultModel exercisesResultModel, ExercisesResultContract.ExercisesResultView exercisesResultView) {
        this.activity = activity;
        this.application = application;
        this.exercisesResultModel = exercisesResultModel;
        this.exercisesResultView = exercisesResultView;
    }

    /**
     * Shows the loading indicator before the request starts; both subscriber callbacks hide it
     * again later.
     */
    public void loadExercisesResult(String exercisesId) {
        exercisesResultView.showLoading();
        requestExercisesResult(exercisesId);
    }

    private void requestExercisesResult(String exercisesId) {
        // defer builds the model observable only at subscription time, so each resubscription made
        // by retryWhen asks the model for a fresh request instead of replaying the first one.
        Observable.defer(() -> exercisesResultModel.getExercisesResultObservable(exercisesId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    //如果需要重新登录
                    if (httpRes.getReturnCode() == 4 ||
                            httpRes.getReturnCode() == 5 ||
                            httpRes.getReturnCode() == 27) {
                        // Codes 4, 5 and 27 all become the same ApiError(5), so RetryWithNewToken
                        // sees one error type for all three; a reply with code 27, for example,
                        // never reaches the success callback directly.
                        return Observable.error(new ApiError(5));
                    } else
                        return Observable.just(httpRes);
                }).retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(httpRes -> {
                            exercisesResultView.hideLoading();
                            // Any other nonzero code, such as 3, is shown as the server's
                            // description text; only code 0 passes data to the view.
                            if (httpRes.getReturnCode() != 0) {
                                ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                            } else {
                                exercisesResultView.showExercisesResult(httpRes.getReturnData());
                            }
                        }, throwable -> {
                            // Reached when the network call fails or the retry handler ends with
                            // an error; the message is fixed and not taken from the throwable.
                            ToastUtils.showToastInCenter("请求失败");
                            exercisesResultView.hideLoading();
                        }
                );
    }
}
