/*
 * Two Retrofit calls that work as a pair: getVerifyCode asks the server to send an SMS code, and
 * the screen then submits that code through changePassword.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Changes the logged-in user's password with an SMS code.
 */
public interface ModifyPasswordApiService {

    /**
     * The answer body type is EmptyBean, so the outcome is read from the HttpRes wrapper.
     */
    @FormUrlEncoded
    @POST("api/account/password")
    Observable<HttpRes<EmptyBean>> changePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sms/password")
    Observable<HttpRes<VerifyCodeBean>> getVerifyCode(@FieldMap Map<String, String> map);
}
