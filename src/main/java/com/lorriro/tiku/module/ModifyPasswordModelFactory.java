/*
 * Serves ModifyPasswordContract.ModifyPasswordModel to a component's graph: get() fetches a
 * ModifyPasswordModel from modelProvider, passes it to ModifyPasswordModule.provideModel and
 * rejects a null result. The module and provider are the only state, both fixed at construction,
 * and the static create() wraps the constructor.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a ModifyPasswordModel as ModifyPasswordContract.ModifyPasswordModel. Every get() queries
 * modelProvider afresh, so whether the model is shared depends on the provider given.
 */
public final class ModifyPasswordModelFactory
        implements Factory<ModifyPasswordContract.ModifyPasswordModel> {
    private final ModifyPasswordModule modifyPasswordModule;

    /**
     * Called once per get(), before provideModel, so a failure in it surfaces from get().
     */
    private final Provider<ModifyPasswordModel> modelProvider;

    public ModifyPasswordModelFactory(
            ModifyPasswordModule modifyPasswordModule,
            Provider<ModifyPasswordModel> modelProvider) {
        // Active only with assertions enabled. Otherwise a null argument fails later, on get().
        assert modifyPasswordModule != null;
        this.modifyPasswordModule = modifyPasswordModule;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * A null from provideModel raises NullPointerException here rather than in the consumer.
     */
    @Override
    public ModifyPasswordContract.ModifyPasswordModel get() {
        return Preconditions.checkNotNull(
                modifyPasswordModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns a new uncached factory; wrap it, for example with DoubleCheck.provider, to
     * share one model.
     */
    public static Factory<ModifyPasswordContract.ModifyPasswordModel> create(
            ModifyPasswordModule modifyPasswordModule,
            Provider<ModifyPasswordModel> modelProvider) {
        return new ModifyPasswordModelFactory(modifyPasswordModule, modelProvider);
    }
}
