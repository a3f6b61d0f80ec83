/*
 * Dagger factory binding PeriodContract.PeriodModel to whatever PeriodModule.provideModel makes of
 * a PeriodModel from another provider. create and the constructor only keep the module and the
 * provider. get() chains modelProvider.get(), provideModel and a null check, so every call runs
 * the full chain.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.model.PeriodModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a PeriodModel as PeriodContract.PeriodModel. Each get() asks modelProvider again, so
 * caching is up to that provider.
 */
public final class PeriodModelFactory
        implements Factory<PeriodContract.PeriodModel> {
    private final PeriodModule periodModule;

    private final Provider<PeriodModel> modelProvider;

    public PeriodModelFactory(
            PeriodModule periodModule,
            Provider<PeriodModel> modelProvider) {
        // Asserts only run when enabled. Otherwise nulls fail on get().
        assert periodModule != null;
        this.periodModule = periodModule;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * A null from provideModel throws NullPointerException.
     */
    @Override
    public PeriodContract.PeriodModel get() {
        return Preconditions.checkNotNull(
                periodModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point a component can use instead of the constructor, with the same effect.
     */
    public static Factory<PeriodContract.PeriodModel> create(
            PeriodModule periodModule,
            Provider<PeriodModel> modelProvider) {
        return new PeriodModelFactory(periodModule, modelProvider);
    }
}
