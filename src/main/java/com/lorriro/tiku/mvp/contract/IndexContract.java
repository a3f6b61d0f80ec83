/*
 * Loads home-page data with a call that takes no arguments. The view either shows the IndexBean
 * or, through showIndexError, a separate error state.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.IndexBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 首页
 */
public interface IndexContract {

    interface IndexModel extends IModel {
        Observable<HttpRes<IndexBean>> getIndexObservable();
    }

    interface IndexView extends LoadingView {
        void showIndex(IndexBean indexBean);

        void showIndexError();
    }
}
