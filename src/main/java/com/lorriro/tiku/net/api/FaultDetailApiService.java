/*
 * Two form POSTs under api/fault, fetching a wrong answer's question and deleting it, each with
 * fields from a map.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.FaultDetailBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One wrong answer's question, and its deletion.
 */
public interface FaultDetailApiService {

    @FormUrlEncoded
    @POST("api/fault/detail")
    Observable<HttpRes<FaultDetailBean>> getFaultDetail(@FieldMap Map<String, String> map);

    /**
     * The reply carries only an EmptyBean, so the caller learns the outcome from the wrapper
     * alone.
     */
    @FormUrlEncoded
    @POST("api/fault/delete")
    Observable<HttpRes<EmptyBean>> deleteFault(@FieldMap Map<String, String> map);
}
