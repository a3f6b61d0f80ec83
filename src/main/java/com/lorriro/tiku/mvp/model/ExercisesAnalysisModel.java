/*
 * Fetches the analysis of an exam attempt. Each call builds the API service from the shared
 * Retrofit instance, fills a new string map with the cached ticket and student id plus the
 * caller's id and tag, and returns the service's observable.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.model.entity.ExercisesAnalysisBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.ExercisesAnalysisApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ExercisesAnalysisModel implements AnalysisContract.AnalysisModel {

    /**
     * Source of the cached ticket and student id read on every request.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public ExercisesAnalysisModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<ExercisesAnalysisBean>> getAnalysisObservable(String id, String tag) {
        ExercisesAnalysisApiService service = RetrofitClient.INSTANCE.getRetrofit().create(ExercisesAnalysisApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id",CacheUtils.getStudentId(mContext));
        map.put("user_exam_id", id);
        map.put("tag", tag);
        return service.getExercisesAnalysis(map);
    }
}
