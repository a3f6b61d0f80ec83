/*
 * Sends user feedback to the server. Each call builds the API service from the shared Retrofit
 * instance, puts the cached login ticket, the email and the message text into a new string map,
 * and returns the service's observable; no student id is sent.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.FeedbackApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FeedbackModel implements FeedbackContract.FeedbackModel {
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public FeedbackModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<EmptyBean>> getFeedbackObservable(String email, String content) {
        FeedbackApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FeedbackApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("email",email);
        map.put("text",content);
        return service.feedback(map);
    }
}
