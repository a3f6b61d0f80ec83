/*
 * Retrofit declaration of the home-screen request: callers pass form fields, which go as a
 * URL-encoded POST body, and receive the server's answer wrapped as HttpRes<IndexBean>.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.IndexBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The home screen's exam categories.
 */
public interface IndexApiService {

    @FormUrlEncoded
    @POST("api/index")
    Observable<HttpRes<IndexBean>> getIndex(@FieldMap Map<String, String> map);
}
