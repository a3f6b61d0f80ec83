/*
 * Retrofit calls behind the wrong-answers screen. Three lists under api/fault/ (categories, exam
 * collections and periods) narrow the choice, and getFaults loads the wrong answers themselves.
 * Each call takes form fields and returns an Observable of the server's HttpRes wrapper.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.EnterpriseCategoryBean;
import com.lorriro.tiku.mvp.model.entity.FaultsBean;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The student's wrong answers and the lists that filter them.
 */
public interface MyFaultsApiService {

    @FormUrlEncoded
    @POST("api/fault/categories")
    Observable<HttpRes<EnterpriseCategoryBean>> getEnterprise(@FieldMap Map<String, String> map);

    /**
     * Shares QuestionCollectionBean with QuestionBankApiService, and getPeriod below shares
     * PeriodBean with PeriodApiService, although the paths differ.
     */
    @FormUrlEncoded
    @POST("api/fault/exams")
    Observable<HttpRes<QuestionCollectionBean>> getCollection(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/fault/issues")
    Observable<HttpRes<PeriodBean>> getPeriod(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/fault/list")
    Observable<HttpRes<FaultsBean>> getFaults(@FieldMap Map<String, String> map);
}
