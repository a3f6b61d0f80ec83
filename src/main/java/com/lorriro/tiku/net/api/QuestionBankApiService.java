/*
 * Retrofit call that lists question banks: it posts form fields to api/exam/list and answers with
 * QuestionCollectionBean, the same type MyFaultsApiService.getCollection returns.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The question banks of a category.
 */
public interface QuestionBankApiService {

    @FormUrlEncoded
    @POST("api/exam/list")
    Observable<HttpRes<QuestionCollectionBean>> getQuestionCollection(@FieldMap Map<String, String> map);
}
