/*
 * Covers answering: the model fetches the questions for an issue and exam, then submits a timed
 * answer under a user exam id, and the view shows the questions and then a result.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.ExercisesBean;
import com.lorriro.tiku.mvp.model.entity.SubmitBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 答题内容
 */
public interface ExercisesContract {

    interface ExercisesModel extends IModel {
        Observable<HttpRes<ExercisesBean>> getExercisesObservable(String issueId, String examId);


        /**
         * All five arguments are strings, so only their position tells userExamId, issueId,
         * examId, time and answer apart.
         */
        Observable<HttpRes<SubmitBean>> submitExercisesObservable(String userExamId, String issueId, String examId,
                                                                  String time, String answer);
    }

    interface ExercisesView extends LoadingView {

        void showExercises(ExercisesBean exercisesBean);

        /**
         * Receives a String, not the SubmitBean the model emits.
         */
        void showSubmitResult(String result);
    }
}
