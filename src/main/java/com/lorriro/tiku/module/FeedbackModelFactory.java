/*
 * Supplies FeedbackContract.FeedbackModel: get() takes a FeedbackModel from modelProvider, passes
 * it through FeedbackModule.provideModel() and null-checks the result, caching nothing, so reuse
 * depends on modelProvider.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory<FeedbackContract.FeedbackModel> {
    private final Provider<FeedbackModel> modelProvider;
    private final FeedbackModule module;

    public FeedbackModelFactory(FeedbackModule module, Provider<FeedbackModel> modelProvider) {
        // Assertions-only; with them disabled a null module or provider fails in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FeedbackContract.FeedbackModel get() {
        return provideModel();
    }

    public static Factory<FeedbackContract.FeedbackModel> create(FeedbackModule module, Provider<FeedbackModel> modelProvider) {
        return new FeedbackModelFactory(module, modelProvider);
    }

    public FeedbackContract.FeedbackModel provideModel() {
        // The provider is called before the module, so its exceptions surface first; a null result
        // becomes NullPointerException with the fixed message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
