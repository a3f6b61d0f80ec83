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
        Observable<HttpRes<ExercisesBean>> getExercisesObservable(String zk_type, String type);


        /**
         * Every submission field, including score and time, is a String, so callers format values
         * before calling.
         */
        Observable<HttpRes<SubmitBean>> submitExercisesObservable(String ids, String exam_distribute, String total_score,
                                                                  String regular_data, String time);
    }

    interface ExercisesView extends LoadingView {

        void showExercises(ExercisesBean exercisesBean);

        /**
         * Takes a String rather than the SubmitBean the model returns, so the caller converts it.
         */
        void showSubmitResult(String result);
    }
}
