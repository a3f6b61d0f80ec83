/*
 * Supplies ExercisesContract.ExercisesModel by taking an ExercisesModel from modelProvider on
 * every get(), routing it through ExercisesModule.provideModel() and null-checking it; this class
 * caches nothing.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.model.ExercisesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExercisesModelFactory implements Factory<ExercisesContract.ExercisesModel> {
    private final Provider<ExercisesModel> modelProvider;
    private final ExercisesModule module;

    public ExercisesModelFactory(ExercisesModule module, Provider<ExercisesModel> modelProvider) {
        // Assertions-only checks; with them disabled, null arguments surface as
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExercisesContract.ExercisesModel get() {
        return provideModel();
    }

    public static Factory<ExercisesContract.ExercisesModel> create(ExercisesModule module, Provider<ExercisesModel> modelProvider) {
        return new ExercisesModelFactory(module, modelProvider);
    }

    public ExercisesContract.ExercisesModel provideModel() {
        // Provider first, module second: if modelProvider makes a new ExercisesModel per call, two
        // get() calls give two distinct models.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
