/*
 * Loads the collected questions for one subject and passes them to the view.
 * loadQuestionCollection shows the loading indicator and then calls fetchQuestionCollection with
 * the same subject. That method runs the model request on an IO thread and maps the return codes
 * that trigger a retry to an error so RetryWithNewToken can decide on a retry. It handles the
 * result on the main thread. The chain is bound to the activity's DESTROY event, after which no
 * view call is made.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract.QuestionCollectionModel;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract.QuestionCollectionView;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class QuestionCollectionPresenter extends BasePresenter<QuestionCollectionModel,QuestionCollectionView> {

    /**
     * 自定义接口的调用包含activity、application引用
     */
    private BaseActivity activity;
    private BaseApplication application;
    private QuestionCollectionModel questionCollectionModel;
    private QuestionCollectionView questionCollectionView;

    /**
     * 自定义构造器，由dagger负责注入参数
     */
    public QuestionCollectionPresenter(BaseActivity activity, BaseApplication application, QuestionCollectionModel model, QuestionCollectionView view) {
        // Stores the collaborators. Loading only begins with loadQuestionCollection.
        this.activity=activity;
        this.application=application;
        this.questionCollectionModel =model;
        this.questionCollectionView =view;
    }

    /**
     * The public entry pairs showLoading with the request. Calling fetchQuestionCollection alone
     * would skip the indicator but still call hideLoading.
     */
    public void loadQuestionCollection(String subject){
        questionCollectionView.showLoading();
        fetchQuestionCollection(subject);
    }

    private void fetchQuestionCollection(String subject) {

        // The lambda captures subject, so each resubscription from retryWhen repeats the request
        // for the same subject. defer makes that a new model call every time.
        Observable.defer(() ->
                questionCollectionModel.getQuestionCollectionObservable(subject))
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
                    // Runs on the main thread because of observeOn. The indicator is closed before
                    // the code is checked, so both branches leave it hidden.
                    questionCollectionView.hideLoading();
                    // Codes 4, 5 and 27 were already turned into errors, so only other values
                    // reach this test. For example, code 0 sends the data to
                    // showQuestionCollection, and code 2 shows its description.
                    if (i.getReturnCode()!= 0) {
                        ToastUtils.showToastInCenter(i.getReturnDesc());
                    } else {
                        questionCollectionView.showQuestionCollection(i.getReturnData());
                    }
                }, throwable -> {
                    // Shows a fixed failure message for any error left after retries. If the
                    // activity was destroyed, disposal means this handler is not called.
                    ToastUtils.showToastInCenter("请求失败");
                    questionCollectionView.hideLoading();
                });
    }
}
