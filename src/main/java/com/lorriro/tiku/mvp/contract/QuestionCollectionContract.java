/*
 * Fetches the question collection for one exam type id. The model emits the server response, and
 * the view receives the QuestionCollectionBean inside it, with loading states handled through
 * LoadingView.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 题目集合
 */
public interface QuestionCollectionContract {

    interface QuestionCollectionModel extends IModel {
        Observable<HttpRes<QuestionCollectionBean>> getQuestionCollectionObservable(String exam_type_id);
    }
    interface QuestionCollectionView extends LoadingView{
        void showQuestionCollection(QuestionCollectionBean questionCollectionBean);
    }
}
