/*
 * Fetches the question banks of a category. getQuestionCollectionObservable posts the cached
 * ticket and student id with the category key through QuestionBankApiService and returns the
 * Observable unsubscribed. Each call reads the cache again and builds a new service proxy from the
 * shared RetrofitClient.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.QuestionBankApiService;
import com.lorriro.tiku.utils.CacheUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the question banks of one category, with the student's progress in each.
 */
public class QuestionBankModel implements QuestionCollectionContract.QuestionCollectionModel {

    /**
     * Context for reading the ticket and student id from CacheUtils.
     */
    private BaseActivity mContext;
    private BaseApplication mApplication;

    public QuestionBankModel(BaseActivity context, BaseApplication application) {
        this.mContext = context;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * exam_type_id is the category's key, sent as category_id.
     */
    @Override
    public Observable<HttpRes<QuestionCollectionBean>> getQuestionCollectionObservable(String exam_type_id) {
        QuestionBankApiService service = RetrofitClient.INSTANCE.getRetrofit().create(QuestionBankApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("ticket", CacheUtils.getToken(mContext));
        map.put("student_id", CacheUtils.getStudentId(mContext));
        // MyFaultsModel.getCollectionObservable uses the same category_id key and result type, but
        // goes through MyFaultsApiService.
        map.put("category_id", exam_type_id);
        return service.getQuestionCollection(map);
    }
}
