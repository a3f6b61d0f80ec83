/*
 * Sends a student's profile edits to the server. Each call builds the API service from the shared
 * Retrofit instance, fills a new string map with the cached login ticket, the student id and the
 * four profile fields, and returns the service's observable of an EmptyBean reply.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.EditProfileApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class EditProfileModel implements EditProfileContract.EditProfileModel {

    /**
     * The activity is where CacheUtils reads the ticket and student id on each request.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public EditProfileModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<EmptyBean>> getEditProfileObservable(String name, String schoolName, String profession, String grade) {
        EditProfileApiService service = RetrofitClient.INSTANCE.getRetrofit().create(EditProfileApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id",CacheUtils.getStudentId(mContext));
        map.put("name", name);
        map.put("graduate_school", schoolName);
        map.put("detail_major", profession);
        map.put("graduate_year", grade);
        return service.updateInfo(map);
    }
}
