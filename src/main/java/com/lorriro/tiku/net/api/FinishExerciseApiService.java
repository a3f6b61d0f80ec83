/*
 * A form POST to api/exam/result whose fields come from the map; the reply is parsed into HttpRes
 * wrapping SubmitExercisesResultBean.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.SubmitExercisesResultBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The result of a submitted answer sheet.
 */
public interface FinishExerciseApiService {

    @FormUrlEncoded
    @POST("api/exam/result")
    Observable<HttpRes<SubmitExercisesResultBean>> getExercisesResult(@FieldMap Map<String, String> map);
}
