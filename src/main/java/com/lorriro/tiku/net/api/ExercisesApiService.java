/*
 * Two form POSTs under api/exam, each taking all its fields from one map.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.ExercisesBean;
import com.lorriro.tiku.mvp.model.entity.SubmitBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A period's questions, and the submission of its answer sheet.
 */
public interface ExercisesApiService {

    /**
     * Nothing is sent until the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("api/exam/subjects")
    Observable<HttpRes<ExercisesBean>> getExercises(@FieldMap Map<String, String> map);

    /**
     * The map's keys and values become form fields as given, url-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/exam/submit")
    Observable<HttpRes<SubmitBean>> submitExercises(@FieldMap Map<String, String> map);
}
