/*
 * Loads the scored outcome of one submitted record: the model emits the server response for a
 * record_id, and the view shows the SubmitExercisesResultBean it carries, with loading states from
 * LoadingView.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.SubmitExercisesResultBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 提交答案结果，做对做错，得分
 */
public interface ExercisesResultContract {

    interface ExercisesResultModel extends IModel {
        Observable<HttpRes<SubmitExercisesResultBean>> getExercisesResultObservable(String record_id);
    }
    interface ExercisesResultView extends LoadingView{
        void showExercisesResult(SubmitExercisesResultBean submitExercisesResultBean);
    }

}
