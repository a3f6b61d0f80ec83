/*
 * Retrofit call for the student's profile: the form fields go as a URL-encoded POST to
 * api/student/info, and the answer arrives as HttpRes<PersonalInfoBean>.
 */
package com.lorriro.tiku.net.api;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The student's profile and answer figures.
 */
public interface PersonalInfoApiService {

    @FormUrlEncoded
    @POST("api/student/info")
    Observable<HttpRes<PersonalInfoBean>> getPersonalInfo(@FieldMap Map<String, String> map);
}
