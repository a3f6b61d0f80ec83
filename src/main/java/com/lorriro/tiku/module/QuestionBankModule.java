/*
 * Binds the QuestionCollection contract types: provideView() returns the QuestionCollectionView
 * given at construction, and provideModel() returns the injected QuestionBankModel as a
 * QuestionCollectionContract.QuestionCollectionModel, unchanged on every call.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;
import com.lorriro.tiku.mvp.model.QuestionBankModel;

import dagger.Provides;

public class QuestionBankModule {
    private QuestionCollectionContract.QuestionCollectionView view;

    public QuestionBankModule(QuestionCollectionContract.QuestionCollectionView view) {
        this.view = view;
    }

    @Provides
    QuestionCollectionContract.QuestionCollectionView provideView() {
        return view;
    }

    @Provides
    QuestionCollectionContract.QuestionCollectionModel provideModel(QuestionBankModel model) {
        return model;
    }
}
