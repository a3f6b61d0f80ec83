/*
 * Retrofit call for a question bank's periods. Its answer type, PeriodBean, is also returned by
 * the api/fault/issues call in MyFaultsApiService.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The periods of a question bank.
 */
public interface PeriodApiService {

    @FormUrlEncoded
    @POST("api/exam/issues")
    Observable<HttpRes<PeriodBean>> getPeriod(@FieldMap Map<String, String> map);
}
