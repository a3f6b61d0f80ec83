/*
 * Supplies AnalysisContract.AnalysisModel: each get() asks modelProvider for an
 * ExercisesAnalysisModel, hands it to ExercisesAnalysisModule.provideModel(), and rejects a null
 * result; nothing is cached, so repeated calls share a model only if modelProvider does.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.model.ExercisesAnalysisModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExercisesAnalysisModelFactory implements Factory<AnalysisContract.AnalysisModel> {
    private final Provider<ExercisesAnalysisModel> modelProvider;
    private final ExercisesAnalysisModule module;

    public ExercisesAnalysisModelFactory(ExercisesAnalysisModule module, Provider<ExercisesAnalysisModel> modelProvider) {
        // These asserts only fire with assertions enabled; without them a null argument fails
        // inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnalysisContract.AnalysisModel get() {
        return provideModel();
    }

    public static Factory<AnalysisContract.AnalysisModel> create(ExercisesAnalysisModule module, Provider<ExercisesAnalysisModel> modelProvider) {
        return new ExercisesAnalysisModelFactory(module, modelProvider);
    }

    public AnalysisContract.AnalysisModel provideModel() {
        // The model is obtained before the module call; a null result throws NullPointerException
        // with the fixed message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
