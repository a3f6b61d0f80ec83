/*
 * Binds the Exercises contract types: provideView() returns the constructor's view reference, and
 * provideModel() exposes the injected ExercisesModel under the ExercisesContract.ExercisesModel
 * interface.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.model.ExercisesModel;

import dagger.Provides;

public class ExercisesModule {
    private ExercisesContract.ExercisesView view;

    public ExercisesModule(ExercisesContract.ExercisesView view) {
        this.view = view;
    }

    @Provides
    ExercisesContract.ExercisesView provideView() {
        return view;
    }

    @Provides
    ExercisesContract.ExercisesModel provideModel(ExercisesModel model) {
        return model;
    }
}
