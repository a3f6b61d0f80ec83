/*
 * Requests the home screen data with one form post. getIndexObservable builds a map from the
 * cached ticket and student id and obtains an IndexApiService from the shared RetrofitClient. It
 * returns that service's Observable for the presenter to subscribe to.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.model.entity.IndexBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.IndexApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the home screen's categories; with the student id the server adds the student's progress.
 */
public class IndexModel implements IndexContract.IndexModel {

    private BaseActivity mContext;
    private BaseApplication mApplication;

    public IndexModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Sends the ticket and the cached student id ("" when nobody is logged in).
     */
    @Override
    public Observable<HttpRes<IndexBean>> getIndexObservable() {
        // Created afresh on each call; the model holds no service or response state.
        IndexApiService service = RetrofitClient.INSTANCE.getRetrofit().create(IndexApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        // Both values are read from the cache at call time, so a login between calls is picked up
        // on the next request.
        map.put("student_id", CacheUtils.getStudentId(mContext));
        return service.getIndex(map);
    }
}
