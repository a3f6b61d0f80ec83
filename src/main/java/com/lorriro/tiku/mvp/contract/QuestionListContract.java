/*
 * Drives a question-list screen fed by four separate requests: enterprise categories with no
 * arguments, periods by exam type, faults filtered by parent, exam type and period, and
 * collections by parent. Each model method has a matching show method on the view, so one screen
 * can show several of these lists.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EnterpriseCategoryBean;
import com.lorriro.tiku.mvp.model.entity.FaultsBean;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 题目列表
 */
public interface QuestionListContract {

    interface QuestionListModel extends IModel {
        Observable<HttpRes<EnterpriseCategoryBean>> getEnterpriseObservable();

        Observable<HttpRes<PeriodBean>> getPeriodObservable(String exam_type_id);

        /**
         * All three filters are strings passed by position, so swapping parent_id, exam_type_id
         * and period_id still compiles but changes the query.
         */
        Observable<HttpRes<FaultsBean>> getFaultsObservable(String parent_id, String exam_type_id, String period_id);

        /**
         * Takes only parent_id, unlike QuestionCollectionContract's request, which filters by
         * exam_type_id.
         */
        Observable<HttpRes<QuestionCollectionBean>> getCollectionObservable(String parent_id);
    }

    interface QuestionListView extends LoadingView {
        void showEnterprise(EnterpriseCategoryBean enterpriseCategoryBean);

        void showPeriod(PeriodBean periodBean);

        void showFaults(FaultsBean faultsBean);

        void showCollection(QuestionCollectionBean questionCollectionBean);


    }
}
