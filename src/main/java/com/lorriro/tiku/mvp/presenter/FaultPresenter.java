/*
 * Loads the detail of one exercise into the fault view and deletes entries given as an id list,
 * each through a model observable whose result drives the view. Both paths show loading, run the
 * request on the io scheduler and check the result on the main thread. They turn return codes 5, 4
 * and 27 into an ApiError handled by RetryWithNewToken, and they stop when the activity is
 * destroyed. The view gets data or a callback only on return code zero; any other code shows the
 * server's description.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.presenter.base.BasePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxjava.ApiError;
import com.lorriro.tiku.rxjava.RetryWithNewToken;
import com.lorriro.tiku.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FaultPresenter extends BasePresenter<FaultDetailContract.FaultDetailModel, FaultDetailContract.FaultDetailView> {

    private BaseActivity activity;
    private BaseApplication application;
    private FaultDetailContract.FaultDetailModel faultDetailModel;
    private FaultDetailContract.FaultDetailView faultDetailView;

    public FaultPresenter(BaseActivity activity, BaseApplication application, FaultDetailContract.FaultDetailModel model, FaultDetailContract.FaultDetailView view) {
        this.activity = activity;
        this.application = application;
        this.faultDetailModel = model;
        this.faultDetailView = view;
    }

    public void loadFault(String exerciseID) {
        faultDetailView.showLoading();
        doLoadFault(exerciseID);
    }

    private void doLoadFault(String exerciseID) {
        // defer builds the request lazily, so nothing is sent until subscribe runs, and each retry
        // sends the request again.
        Observable.defer(() -> faultDetailModel.getFaultDetailObservable(exerciseID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(httpRes -> {
                    // This check runs after observeOn, so it executes on the main thread. The
                    // ApiError it emits goes first to retryWhen, which decides whether the request
                    // is repeated.
                    if (httpRes.getReturnCode() == 5 || httpRes.getReturnCode() == 4 || httpRes.getReturnCode() == 27) {
                        return Observable.error(new ApiError(5));
                    }
                    return Observable.just(httpRes);
                })
                .retryWhen(new RetryWithNewToken())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(httpRes -> {
                    faultDetailView.hideLoading();
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        faultDetailView.showFaultDetail(httpRes.getReturnData());
                    }
                }, throwable -> {
                    ToastUtils.showToastInCenter("请求失败");
                    faultDetailView.hideLoading();
                });
    }

    /**
     * Unlike loadFault, the whole chain is in this public method. idList is passed to the model as
     * given, with no parsing or trimming.
     */
    public void deleteFault(String idList) {
        faultDetailView.showLoading();
        Observable.defer(() -> faultDetailModel.getDeleteFaultObservable(idList))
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
                    faultDetailView.hideLoading();
                    if (httpRes.getReturnCode() != 0) {
                        ToastUtils.showToastInCenter(httpRes.getReturnDesc());
                    } else {
                        // On success the toast appears before showDeleteSuccess, and the loading
                        // indicator has already been hidden above.
                        ToastUtils.showToastInCenter("删除成功");
                        faultDetailView.showDeleteSuccess();
                    }
                }, throwable -> {
                    // Failure handling matches loadFault: a fixed toast is shown, then the loading
                    // indicator is hidden.
                    ToastUtils.showToastInCenter("请求失败");
                    faultDetailView.hideLoading();
                });
    }
}
