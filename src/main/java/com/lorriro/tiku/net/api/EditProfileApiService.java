/*
 * A Retrofit form POST to api/student/update whose fields come from the map; the request is sent
 * only when the Observable is subscribed.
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
 * Saves the student's profile.
 */
public interface EditProfileApiService {

    @FormUrlEncoded
    @POST("api/student/update")
    Observable<HttpRes<EmptyBean>> updateInfo(@FieldMap Map<String, String> map);
}
