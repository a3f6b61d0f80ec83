/*
 * Retrofit call that renews the ticket. RetryWithNewToken calls it with an empty field map when
 * another request fails with return code 5, then stores the new ticket.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.TokenBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Renews the ticket that every other request carries.
 */
public interface TokenApiService {

    @FormUrlEncoded
    @POST("api/token")
    Observable<HttpRes<TokenBean>> getToken(@FieldMap Map<String, String> map);
}
