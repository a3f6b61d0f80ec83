/*
 * Fetches the study periods available for one exam type id and gives the resulting PeriodBean to
 * the view, which also inherits loading callbacks from LoadingView.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 选择备考类型
 */
public interface PeriodContract {

    interface PeriodModel extends IModel {
        Observable<HttpRes<PeriodBean>> getPeriodObservable(String exam_type_id);
    }

    interface PeriodView extends LoadingView {
        void showPeriod(PeriodBean periodBean);

    }
}
