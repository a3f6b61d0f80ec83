/*
 * Loads the details of one fault record and deletes it, both keyed by subject id. Each method
 * builds the API service from the shared Retrofit instance, fills a new string map with the cached
 * ticket and the subject id, and returns the service's observable.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.FaultDetailBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.FaultDetailApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FaultDetailModel implements FaultDetailContract.FaultDetailModel {
    /**
     * The activity supplies the cached ticket and student id on each request.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public FaultDetailModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<FaultDetailBean>> getFaultDetailObservable(String id) {
        FaultDetailApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FaultDetailApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("subject_id", id);
        return service.getFaultDetail(map);
    }


    @Override
    public Observable<HttpRes<EmptyBean>> getDeleteFaultObservable(String id) {
        FaultDetailApiService service = RetrofitClient.INSTANCE.getRetrofit().create(FaultDetailApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("subject_id", id);
        map.put("student_id",CacheUtils.getStudentId(mContext));
        return service.deleteFault(map);
    }
}
