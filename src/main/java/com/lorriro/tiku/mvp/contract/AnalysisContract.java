/*
 * Pairs a model that emits the server response holding a question's analysis, looked up by serial
 * number and type, with a view that shows the ExercisesAnalysisBean from that response.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.ExercisesAnalysisBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 题目解析
 */
public interface AnalysisContract {

    interface AnalysisModel extends IModel {
        Observable<HttpRes<ExercisesAnalysisBean>> getAnalysisObservable(String serial_no, String type);
    }

    interface AnalysisView extends LoadingView{
        void showAnalysis(ExercisesAnalysisBean exercisesAnalysisBean);
    }
}
