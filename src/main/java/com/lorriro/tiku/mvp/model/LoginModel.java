/*
 * Sends a mobile-and-password login as a form map through LoginApiService and returns the
 * Observable of the resulting LoginBean. The cached ticket is always added, read through the
 * activity held in mContext.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.LoginApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with a mobile number and a password.
 */
public class LoginModel implements LoginContract.LoginModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public LoginModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<LoginBean>> getLoginObservable(String phone, String password) {
        // The service proxy is built per call from the shared RetrofitClient.
        LoginApiService service = RetrofitClient.INSTANCE.getRetrofit().create(LoginApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        map.put("password", password);
        // Nothing is sent until the returned Observable is subscribed.
        return service.login(map);
    }
}
