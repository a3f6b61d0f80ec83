/*
 * Binds the Feedback contract types: provideView() returns the constructor's view reference on
 * each call, and provideModel() returns the injected FeedbackModel typed as
 * FeedbackContract.FeedbackModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.model.FeedbackModel;

import dagger.Provides;

public class FeedbackModule {
    private FeedbackContract.FeedbackView view;

    public FeedbackModule(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.FeedbackView provideView() {
        return view;
    }

    @Provides
    FeedbackContract.FeedbackModel provideModel(FeedbackModel model) {
        return model;
    }
}
