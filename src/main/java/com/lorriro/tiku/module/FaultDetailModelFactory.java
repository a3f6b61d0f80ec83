package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.FaultDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves FaultDetailModel2 by taking a FaultDetailModel from modelProvider on each get(), so
 * model reuse depends on that provider.
 */
public final class FaultDetailModelFactory implements Factory<FaultDetailContract.FaultDetailModel2> {
    private final Provider<FaultDetailModel> modelProvider;
    private final FaultDetailModule module;

    public FaultDetailModelFactory(FaultDetailModule module, Provider<FaultDetailModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaultDetailContract.FaultDetailModel2 get() {
        return provideModel();
    }

    public static Factory<FaultDetailContract.FaultDetailModel2> create(FaultDetailModule module, Provider<FaultDetailModel> modelProvider) {
        return new FaultDetailModelFactory(module, modelProvider);
    }

    public FaultDetailContract.FaultDetailModel2 provideModel() {
        // Throws NullPointerException with this message if the module returns null; asserts above
        // only run with assertions enabled.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
