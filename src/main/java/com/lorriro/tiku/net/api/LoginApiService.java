/*
 * Retrofit declaration of the login request: the form fields travel as a URL-encoded POST body,
 * and the answer comes back as an Observable of HttpRes<LoginBean>.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.LoginBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Logs in with mobile and password.
 */
public interface LoginApiService {

    @FormUrlEncoded
    @POST("api/account/login")
    Observable<HttpRes<LoginBean>> login(@FieldMap Map<String, String> map);
}
