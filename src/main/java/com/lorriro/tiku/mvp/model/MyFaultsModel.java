/*
 * Serves the wrong-answer screen with four form posts through MyFaultsApiService. The filters load
 * step by step: getEnterpriseObservable lists enterprises, an enterprise key feeds
 * getCollectionObservable, a bank's exam id feeds getPeriodObservable, and the chosen ids together
 * feed getFaultsObservable. Every request carries the cached ticket and student id, read through
 * mContext at call time, and every method returns the Retrofit Observable unsubscribed.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.model.entity.EnterpriseCategoryBean;
import com.lorriro.tiku.mvp.model.entity.FaultsBean;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.MyFaultsApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the student's wrong answers, and the enterprises, banks and periods they fall in, which filter them.
 */
public class MyFaultsModel implements QuestionListContract.QuestionListModel {

    /**
     * Context for the CacheUtils lookups of the ticket and student id.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public MyFaultsModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpRes<EnterpriseCategoryBean>> getEnterpriseObservable() {
        // A fresh service proxy per call; the model keeps no responses, so reopening a filter
        // always asks the server again.
        MyFaultsApiService service = RetrofitClient.INSTANCE.getRetrofit().create(MyFaultsApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        return service.getEnterprise(map);
    }

    /**
     * exam_type_id is the chosen bank's exam id.
     */
    @Override
    public Observable<HttpRes<PeriodBean>> getPeriodObservable(String exam_type_id) {
        MyFaultsApiService service = RetrofitClient.INSTANCE.getRetrofit().create(MyFaultsApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        // The caller's exam_type_id goes out under the key exam_id.
        map.put("exam_id", exam_type_id);
        return service.getPeriod(map);
    }

    /**
     * The enterprise, bank and period ids narrow the list; an empty one does not filter.
     */
    @Override
    public Observable<HttpRes<FaultsBean>> getFaultsObservable(String parent_id, String exam_type_id, String period_id) {
        MyFaultsApiService service = RetrofitClient.INSTANCE.getRetrofit().create(MyFaultsApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        // Renamed on the way out: parent_id becomes category_id, exam_type_id becomes exam_id and
        // period_id becomes issue_id. A null argument is still put, since HashMap accepts null
        // values.
        map.put("category_id", parent_id);
        map.put("exam_id", exam_type_id);
        map.put("issue_id", period_id);
        return service.getFaults(map);
    }

    /**
     * parent_id is the chosen enterprise's key.
     */
    @Override
    public Observable<HttpRes<QuestionCollectionBean>> getCollectionObservable(String parent_id) {
        MyFaultsApiService service = RetrofitClient.INSTANCE.getRetrofit().create(MyFaultsApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        // Same category_id mapping as getFaultsObservable, so the bank list and the fault list for
        // one enterprise use the same key.
        map.put("category_id", parent_id);
        return service.getCollection(map);
    }
}
