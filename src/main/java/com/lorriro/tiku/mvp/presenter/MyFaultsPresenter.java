/*
 * Loads four kinds of data for a QuestionListView: faults, enterprise, collection and period.
 * Every request follows one RxJava pattern. The model call is deferred and subscribed on the io
 * scheduler, and results are observed on the main thread. Return codes 5, 4 and 27 become
 * ApiError(5) ahead of RetryWithNewToken, and the chain is bound to the activity's DESTROY event.
 * The requests are independent and share one loading indicator, so with several in flight the
 * first to finish hides it.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionListContract.QuestionListModel;
import com.lorriro.tiku.mvp.contract.QuestionListContract.QuestionListView;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * Presenter that fetches several kinds of list data for a QuestionListView. Each successful
 * result goes to the show method of its own request.
 */
public class MyFaultsPresenter extends BasePresenter<QuestionListModel, QuestionListView> {

    /**
     * Supplies bindUntilEvent, used by all four request chains.
     */
    private BaseActivity activity;
    private BaseApplication application;
    private QuestionListModel questionListModel;
    private QuestionListView questionListView;

    /**
     * model and view are stored as questionListModel and questionListView. A null activity fails
     * as soon as any request chain is built.
     */
    public MyFaultsPresenter(BaseActivity activity, BaseApplication application, QuestionListModel model, QuestionListView view) {
        this.activity = activity;
        this.application = application;
        this.questionListModel = model;
        this.questionListView = view;
    }


    /**
     * Shows loading before the request starts. fetchFaults hides it again on success, on a
     * non-zero code and on error.
     */
    public void loadFaults(String type, String subject, String period) {
        questionListView.showLoading();
        // The three filter values are forwarded as they are, with no check for null or empty
        // strings here.
        fetchFaults(type, subject, period);
    }

    /**
     * type, subject and period are passed unchanged to getFaultsObservable.
     */
    private void fetchFaults(String type, String subject, String period) {
        // The check sits before retryWhen so codes 5, 4 and 27 reach RetryWithNewToken as errors.
        // bindUntilEvent(DESTROY) ends the chain when the activity is destroyed, so no view
        // callback runs after that.
        Observable.defer(() ->
                questionListModel.getFaultsObservable(type, subject, period))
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
                .subscribe(questionBeanHttpRes -> {
                    // Runs for every response that got past the flatMap, before deciding between
                    // the toast and showFaults.
                    questionListView.hideLoading();
                    // Only code 0 counts as success. Any other code shows its description, and
                    // showFaults is skipped.
                    if (questionBeanHttpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(questionBeanHttpRes.getReturnDesc());
                    } else {
                        // getReturnData is passed on without any null or emptiness check.
                        questionListView.showFaults(questionBeanHttpRes.getReturnData());
                    }
                }, throwable -> {
                    // Errors skip the return-code branch entirely, so showFaults never runs for
                    // them.
                    ToastUtils.showToastInCenter("请求失败");
                    questionListView.hideLoading();
                });
    }

    /**
     * This method does not call showLoading itself, but hideLoading still runs on every outcome.
     */
    public void loadEnterprise() {
        // defer means each resubscription from retryWhen calls getEnterpriseObservable again; this
        // request takes no arguments.
        Observable.defer(() ->
                questionListModel.getEnterpriseObservable())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(userInfoHttpRes -> {
                    // Codes 5, 4 and 27 all become ApiError(5), so RetryWithNewToken receives the
                    // same error whichever of the three came back.
                    if (userInfoHttpRes.getReturnCode() == 5 || userInfoHttpRes.getReturnCode() == 4 || userInfoHttpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(userInfoHttpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listHttpRes -> {
                    // hideLoading runs even though this method never showed loading, so it also
                    // clears an indicator that another request turned on.
                    questionListView.hideLoading();
                    if (listHttpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(listHttpRes.getReturnDesc());
                    } else {
                        // Only code 0 gets here, and the data goes to showEnterprise unchanged.
                        questionListView.showEnterprise(listHttpRes.getReturnData());
                    }
                }, throwable -> {
                    // Same fixed toast as the other loaders, and showEnterprise is skipped.
                    ToastUtils.showToastInCenter("请求失败");
                    questionListView.hideLoading();
                });
    }

    /**
     * Loads collection data for statistic. Like loadEnterprise, it does not call showLoading.
     */
    public void loadCollection(String statistic) {
        // statistic is captured by the lambda and sent unchanged on every retry.
        Observable.defer(() ->
                questionListModel.getCollectionObservable(statistic))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(userInfoHttpRes -> {
                    // The three codes collapse into ApiError(5) here, ahead of retryWhen, the same
                    // as in the other loaders.
                    if (userInfoHttpRes.getReturnCode() == 5 || userInfoHttpRes.getReturnCode() == 4 || userInfoHttpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(userInfoHttpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listHttpRes -> {
                    // hideLoading runs for any response that arrives, as in the other loaders.
                    questionListView.hideLoading();
                    if (listHttpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(listHttpRes.getReturnDesc());
                    } else {
                        // Only code 0 reaches this branch, and getReturnData is passed straight to
                        // showCollection.
                        questionListView.showCollection(listHttpRes.getReturnData());
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    questionListView.hideLoading();
                });
    }
    /**
     * Loads period data for statistic. The result goes to showPeriod.
     */
    public void loadPeriod(String statistic) {

        // Same chain as loadCollection apart from the model call, getPeriodObservable, and the
        // show method.
        Observable.defer(() ->
                questionListModel.getPeriodObservable(statistic))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(userInfoHttpRes -> {
                    // For example, a response with code 4 never reaches the description toast or
                    // showPeriod. It leaves as ApiError(5) and goes to RetryWithNewToken.
                    if (userInfoHttpRes.getReturnCode() == 5 || userInfoHttpRes.getReturnCode() == 4 || userInfoHttpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(userInfoHttpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listHttpRes -> {
                    // Reached by any response that passed the flatMap, and loading is hidden
                    // before the code is checked.
                    questionListView.hideLoading();
                    if (listHttpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(listHttpRes.getReturnDesc());
                    } else {
                        // Code 0 only, and the period data is handed to showPeriod as returned.
                        questionListView.showPeriod(listHttpRes.getReturnData());
                    }
                }, throwable -> {
                    // An error from the request or the retry handler ends here with the fixed
                    // toast, and showPeriod never runs.
                    ToastUtils.showToastInCenter("请求失败");
                    questionListView.hideLoading();
                });
    }
}
