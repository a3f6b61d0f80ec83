/*
 * Binds the ExercisesResult contract types: provideView() returns the ExercisesResultView given to
 * the constructor, and provideModel() returns the injected FinishExerciseModel unchanged on every
 * call, as an ExercisesResultContract.ExercisesResultModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.model.FinishExerciseModel;

import dagger.Provides;

public class FinishExerciseModule {
    private ExercisesResultContract.ExercisesResultView view;

    public FinishExerciseModule(ExercisesResultContract.ExercisesResultView view) {
        this.view = view;
    }

    @Provides
    ExercisesResultContract.ExercisesResultView provideView() {
        return view;
    }

    @Provides
    ExercisesResultContract.ExercisesResultModel provideModel(FinishExerciseModel model) {
        return model;
    }
}
