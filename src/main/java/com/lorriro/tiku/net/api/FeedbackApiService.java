/*
 * A single form POST to api/feedback; every field comes from the caller's map and is url-encoded
 * by Retrofit.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends the user's feedback.
 */
public interface FeedbackApiService {

    @FormUrlEncoded
    @POST("api/feedback")
    Observable<HttpRes<EmptyBean>> feedback(@FieldMap Map<String, String> map);
}
