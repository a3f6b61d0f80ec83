/*
 * Submits an appeal against a question: the model sends its serial number together with the chosen
 * feedback types and gets a response without payload, after which the view only reports success.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 错题申诉
 */
public interface FeedbackContract {

    interface FeedbackModel extends IModel {
        Observable<HttpRes<EmptyBean>> getFeedbackObservable(String serial_number, String feedback_types);

    }

    interface FeedbackView extends LoadingView {

        void showFeedbackSuccess();
    }
}
