/*
 * Fetches the period list for one question bank. The single method posts the cached ticket and
 * student id with the caller's exam id through PeriodApiService. It returns the resulting
 * Observable for the presenter to subscribe to.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.PeriodApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the periods of one question bank, each with its status for the student.
 */
public class PeriodModel implements PeriodContract.PeriodModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public PeriodModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * exam_type_id is the bank's exam id, sent as exam_id.
     */
    @Override
    public Observable<HttpRes<PeriodBean>> getPeriodObservable(String exam_type_id) {
        // Built anew from the shared RetrofitClient on every call.
        PeriodApiService service = RetrofitClient.INSTANCE.getRetrofit().create(PeriodApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        // Read from the cache at call time, so the request reflects whoever is logged in then.
        map.put("student_id", CacheUtils.getStudentId(mContext));
        map.put("exam_id", exam_type_id);
        return service.getPeriod(map);
    }
}
