/*
 * Fetches the profile screen's data with one form post. The ticket and student id are read from
 * the cache through mContext, put in a map and passed to PersonalInfoApiService. That service's
 * Observable is returned unsubscribed.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.PersonalInfoApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the logged-in student's profile and answer figures.
 */
public class PersonalInfoModel implements PersonalInfoContract.PersonalInfoModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public PersonalInfoModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<PersonalInfoBean>> getPersonalInfoObservable() {
        // The service proxy is created per call; the model caches neither it nor the answer.
        PersonalInfoApiService service = RetrofitClient.INSTANCE.getRetrofit().create(PersonalInfoApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        // No argument is taken: which student is loaded depends wholly on the cached id.
        map.put("student_id", CacheUtils.getStudentId(mContext));
        return service.getPersonalInfo(map);
    }
}
