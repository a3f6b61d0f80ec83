/*
 * Fetches the result of a finished exercise for the result screen. The only method builds a form
 * map from the cached ticket and student id plus the record id. It returns the Retrofit Observable
 * from FinishExerciseApiService without subscribing.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.model.entity.SubmitExercisesResultBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.FinishExerciseApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the result of a submitted answer sheet.
 */
public class FinishExerciseModel implements ExercisesResultContract.ExercisesResultModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public FinishExerciseModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * record_id is the user_exam_id the submission answered.
     */
    @Override
    public Observable<HttpRes<SubmitExercisesResultBean>> getExercisesResultObservable(String record_id) {
        // The service proxy is recreated from the shared RetrofitClient on every call.
        FinishExerciseApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FinishExerciseApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        // The caller's record_id goes out under the key user_exam_id.
        map.put("user_exam_id", record_id);
        return service.getExercisesResult(map);
    }
}
