/*
 * Builds the two forgotten-password requests as form maps and hands them to a Retrofit service.
 * Each method creates a FindPasswordApiService from the shared RetrofitClient and fills a HashMap
 * starting with the cached ticket. It returns the service's Observable unchanged, so error
 * handling and threading are left to the subscriber.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.FindPasswordApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets a forgotten password with the SMS code sent to the registered mobile number.
 */
public class FindPasswordModel implements FindPasswordContract.FindPasswordModel {

    /**
     * Used as the context for CacheUtils when reading the cached ticket.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public FindPasswordModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<LoginBean>> changePassword(String phone, String code, String password) {
        // A new service proxy is created per call; nothing is kept in the model between requests.
        FindPasswordApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FindPasswordApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", password);
        // The keys are the form names the request carries: mobile, code and password travel
        // alongside ticket.
        return service.changePassword(map);
    }

    @Override
    public Observable<HttpRes<VerifyCodeBean>> getVerifyCode(String phone) {
        FindPasswordApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FindPasswordApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        return service.getVerifyCode(map);
    }
}
