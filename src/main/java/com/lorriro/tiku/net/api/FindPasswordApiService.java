/*
 * Two form POSTs, one requesting the SMS code and one setting the new password, each taking its
 * fields from a map.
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
 * Resets a forgotten password with an SMS code.
 */
public interface FindPasswordApiService {

    /**
     * The reply is typed as LoginBean, the same type a log-in answer uses.
     */
    @FormUrlEncoded
    @POST("api/account/password")
    Observable<HttpRes<LoginBean>> changePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sms/password")
    Observable<HttpRes<VerifyCodeBean>> getVerifyCode(@FieldMap Map<String, String> map);
}
