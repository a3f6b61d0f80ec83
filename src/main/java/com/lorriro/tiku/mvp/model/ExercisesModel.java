/*
 * Loads the questions of an exam issue and submits a student's answers. Both methods build the API
 * service from the shared Retrofit instance, fill a new string map with the cached login ticket
 * and the request fields, and return the service's observable. The activity passed to the
 * constructor is where the ticket and student id are read from.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.model.entity.ExercisesBean;
import com.lorriro.tiku.mvp.model.entity.SubmitBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.ExercisesApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ExercisesModel implements ExercisesContract.ExercisesModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public ExercisesModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<ExercisesBean>> getExercisesObservable(String issueId, String examId) {
        ExercisesApiService service = RetrofitClient.INSTANCE.getRetrofit().create(ExercisesApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("issue_id", issueId);
        map.put("exam_id", examId);
        return service.getExercises(map);
    }

    @Override
    public Observable<HttpRes<SubmitBean>> submitExercisesObservable(String userExamId, String issueId, String examId, String time, String answer) {
        ExercisesApiService service = RetrofitClient.INSTANCE.getRetrofit().create(ExercisesApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id",CacheUtils.getStudentId(mContext));
        map.put("time", time);
        map.put("issue_id", issueId);
        map.put("exam_id", examId);
        map.put("data", answer);
        return service.submitExercises(map);
    }

}
