/*
 * Provides the Analysis contract bindings: provideView() hands back the AnalysisView given to the
 * constructor, and provideModel() returns the injected ExercisesAnalysisModel unchanged as an
 * AnalysisContract.AnalysisModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.model.ExercisesAnalysisModel;

import dagger.Provides;

public class ExercisesAnalysisModule {
    private AnalysisContract.AnalysisView view;

    public ExercisesAnalysisModule(AnalysisContract.AnalysisView view) {
        this.view = view;
    }

    @Provides
    AnalysisContract.AnalysisView provideView() {
        return view;
    }

    @Provides
    AnalysisContract.AnalysisModel provideModel(ExercisesAnalysisModel model) {
        return model;
    }
}
