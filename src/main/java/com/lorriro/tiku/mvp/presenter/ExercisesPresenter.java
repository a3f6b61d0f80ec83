/*
 * Loads a set of exercises for given knowledge ids and an order type, and submits a finished set;
 * each is one network request whose outcome goes to the exercises view. Both public methods show
 * loading and then call a private method that builds the same chain. That chain runs the request
 * on the io scheduler and checks the result on the main thread. It turns return codes 5, 4 and 27
 * into an ApiError for RetryWithNewToken and is tied to the activity's destruction. Only return
 * code zero passes data to the view.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExercisesPresenter extends BasePresenter<ExercisesContract.ExercisesModel, ExercisesContract.ExercisesView> {

    private BaseActivity activity;
    private BaseApplication application;
    private ExercisesContract.ExercisesModel exercisesModel;
    private ExercisesContract.ExercisesView exercisesView;

    /**
     * The constructor is package-private, so only code in this package, such as
     * ExercisesPresenterFactory, can create this presenter.
     */
    ExercisesPresenter(BaseActivity activity, BaseApplication application, ExercisesContract.ExercisesModel model, ExercisesContract.ExercisesView view) {
        this.activity = activity;
        this.application = application;
        this.exercisesModel = model;
        this.exercisesView = view;
    }

    public void loadExercises(String knowsIds, String orderType) {
        exercisesView.showLoading();
        doLoadExercises(knowsIds, orderType);
    }

    /**
     * All five strings go to the model unchanged; realToken is passed in as an argument and is not
     * read from any field here.
     */
    public void submitExercises(String knowsIds, String orderType, String totalTime, String questionIdList, String realToken) {
        exercisesView.showLoading();
        doSubmitExercises(knowsIds, orderType, totalTime, questionIdList, realToken);
    }

    private void doLoadExercises(String knowsIds, String orderType) {
        // Because the lambda captures knowsIds and orderType, a retry from retryWhen calls the
        // model again with the same arguments.
        Observable.defer(() -> exercisesModel.getExercisesObservable(knowsIds, orderType))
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
                    exercisesView.hideLoading();
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        exercisesView.showExercises(httpRes.getReturnData());
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    exercisesView.hideLoading();
                });
    }

    private void doSubmitExercises(String knowsIds, String orderType, String totalTime, String questionIdList, String realToken) {
        Observable.defer(() -> exercisesModel.submitExercisesObservable(knowsIds, orderType, totalTime, questionIdList, realToken))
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
                    exercisesView.hideLoading();
                    // A non-zero code that passed the 5/4/27 check, for example 1, is reported
                    // only as a toast, and showSubmitResult is not called.
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        // Only the payload's user_exam_id is passed to the view.
                        exercisesView.showSubmitResult(httpRes.getReturnData().user_exam_id);
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    exercisesView.hideLoading();
                });
    }
}
