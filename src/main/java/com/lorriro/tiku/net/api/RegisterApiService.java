/*
 * Two Retrofit calls used in order by registration: getCode asks for an SMS code for the mobile,
 * and register then submits the account together with that code.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Registers a mobile number with the code its SMS brought.
 */
public interface RegisterApiService {

    /**
     * Answers with LoginBean, the same type LoginApiService.login returns.
     */
    @FormUrlEncoded
    @POST("api/account/register")
    Observable<HttpRes<LoginBean>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sms/register")
    Observable<HttpRes<VerifyCodeBean>> getCode(@FieldMap Map<String, String> map);
}
