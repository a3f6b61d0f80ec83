/*
 * Supplies ExercisesResultContract.ExercisesResultModel: each get() obtains a FinishExerciseModel
 * from modelProvider, routes it through FinishExerciseModule.provideModel() and null-checks it; no
 * instance is kept here, so reuse depends on modelProvider.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.model.FinishExerciseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishExerciseModelFactory implements Factory<ExercisesResultContract.ExercisesResultModel> {
    private final Provider<FinishExerciseModel> modelProvider;
    private final FinishExerciseModule module;

    public FinishExerciseModelFactory(FinishExerciseModule module, Provider<FinishExerciseModel> modelProvider) {
        // Asserts run only with assertions enabled; without them null arguments fail inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExercisesResultContract.ExercisesResultModel get() {
        return provideModel();
    }

    public static Factory<ExercisesResultContract.ExercisesResultModel> create(FinishExerciseModule module, Provider<FinishExerciseModel> modelProvider) {
        return new FinishExerciseModelFactory(module, modelProvider);
    }

    public ExercisesResultContract.ExercisesResultModel provideModel() {
        // The provider is called before the module, so its exceptions surface first; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
