/*
 * The map becomes url-encoded form fields of a POST to api/exam/analysis. The Gson converter
 * parses the reply into HttpRes wrapping ExercisesAnalysisBean.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.ExercisesAnalysisBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The analysis of a submitted answer sheet.
 */
public interface ExercisesAnalysisApiService {

    @FormUrlEncoded
    @POST("api/exam/analysis")
    Observable<HttpRes<ExercisesAnalysisBean>> getExercisesAnalysis(@FieldMap Map<String, String> map);
}
