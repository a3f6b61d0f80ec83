package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.model.MyFaultsModel;

import dagger.Provides;

/**
 * Binds QuestionListContract: returns the stored view unchanged and exposes MyFaultsModel as
 * QuestionListModel.
 */
public class MyFaultsModule {
    private QuestionListContract.QuestionListView presenter;

    public MyFaultsModule(QuestionListContract.QuestionListView presenter) {
        this.presenter = presenter;
    }

    @Provides
    QuestionListContract.QuestionListView providePresenter() {
        return presenter;
    }

    @Provides
    QuestionListContract.QuestionListModel provideModelApi(MyFaultsModel model) {
        return model;
    }
}
