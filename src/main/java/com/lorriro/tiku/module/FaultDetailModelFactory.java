/*
 * Wires FaultDetailModule's model binding into a Factory: get() forwards to provideModel(), which
 * feeds the provider's FaultDetailModel into the module and null-checks what comes back.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.FaultDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves FaultDetailContract.FaultDetailModel by taking a FaultDetailModel from modelProvider
 * on each get(), so model reuse depends on that provider.
 */
public final class FaultDetailModelFactory implements Factory<FaultDetailContract.FaultDetailModel> {
    /**
     * Supplies the concrete model; the module only narrows its type to the contract interface.
     */
    private final Provider<FaultDetailModel> modelProvider;
    private final FaultDetailModule module;

    public FaultDetailModelFactory(FaultDetailModule module, Provider<FaultDetailModel> modelProvider) {
        // Runs only with assertions enabled; with them off, null arguments fail later inside
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultDetailContract.FaultDetailModel get() {
        return provideModel();
    }

    public static Factory<FaultDetailContract.FaultDetailModel> create(FaultDetailModule module, Provider<FaultDetailModel> modelProvider) {
        return new FaultDetailModelFactory(module, modelProvider);
    }

    public FaultDetailContract.FaultDetailModel provideModel() {
        // A null from the module throws NullPointerException carrying the fixed message instead of
        // returning null.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
