/*
 * Backs registration with two form posts through RegisterApiService: getCodeObservable requests an
 * SMS code for a number, and getRegisterObservable sends that number with the password and the
 * code. Each builds a fresh HashMap starting with the cached ticket and returns the Retrofit
 * Observable unsubscribed.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.RegisterApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a mobile number, and asks for the SMS code that registration needs.
 */
public class RegisterModel implements RegisterContract.RegisterModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public RegisterModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<LoginBean>> getRegisterObservable(String phone, String password, String code) {
        RegisterApiService service = RetrofitClient.INSTANCE.getRetrofit().create(RegisterApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        map.put("password", password);
        map.put("code", code);
        return service.register(map);
    }

    @Override
    public Observable<HttpRes<VerifyCodeBean>> getCodeObservable(String phone) {
        // A new service proxy per call from the shared RetrofitClient; nothing is stored in the
        // model.
        RegisterApiService service = RetrofitClient.INSTANCE.getRetrofit().create(RegisterApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        return service.getCode(map);
    }
}
