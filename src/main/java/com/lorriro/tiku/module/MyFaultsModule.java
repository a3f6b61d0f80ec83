/*
 * Binds QuestionListContract types. It returns the view given at construction and serves
 * MyFaultsModel as the QuestionListModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.model.MyFaultsModel;

import dagger.Provides;

public class MyFaultsModule {
    private QuestionListContract.QuestionListView view;

    public MyFaultsModule(QuestionListContract.QuestionListView view) {
        this.view = view;
    }

    @Provides
    QuestionListContract.QuestionListView provideView() {
        return view;
    }

    /**
     * This makes QuestionListModel resolve to a MyFaultsModel wherever this module supplies
     * bindings.
     */
    @Provides
    QuestionListContract.QuestionListModel provideModel(MyFaultsModel model) {
        return model;
    }
}
