/*
 * Backs the modify-password screen with two form posts through ModifyPasswordApiService: one asks
 * for an SMS code for a number, the other changes the password using that code. Both fill a fresh
 * HashMap starting with the cached ticket. Both return the Retrofit Observable unsubscribed, so
 * the presenter decides when the request runs and on which thread.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.ModifyPasswordApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged-in user's password with the SMS code sent to the cached mobile number.
 */
public class ModifyPasswordModel implements ModifyPasswordContract.ModifyPasswordModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public ModifyPasswordModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The mobile sent is the phone argument as given; the only value this method reads from the
     * cache is the ticket.
     */
    @Override
    public Observable<HttpRes<EmptyBean>> changePassword(String phone, String code, String password) {
        ModifyPasswordApiService service = RetrofitClient.INSTANCE.getRetrofit().create(ModifyPasswordApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", password);
        return service.changePassword(map);
    }

    /**
     * Same map layout as changePassword, minus code and password.
     */
    @Override
    public Observable<HttpRes<VerifyCodeBean>> getVerifyCode(String phone) {
        ModifyPasswordApiService service = RetrofitClient.INSTANCE.getRetrofit().create(ModifyPasswordApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("mobile", phone);
        return service.getVerifyCode(map);
    }
}
