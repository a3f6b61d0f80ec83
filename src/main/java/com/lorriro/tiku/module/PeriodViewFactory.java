/*
 * Wraps a PeriodModule as a Factory for PeriodView that re-reads the module on each get().
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PeriodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodViewFactory implements Factory<PeriodContract.PeriodView> {
    private final PeriodModule periodModule;

    public PeriodViewFactory(
            PeriodModule periodModule) {
        // Active only when assertions are enabled. Otherwise a null module is accepted here.
        assert periodModule != null;
        this.periodModule = periodModule;
    }

    @Override
    public PeriodContract.PeriodView get() {
        // A null view causes NullPointerException with the message below instead of a null return.
        return Preconditions.checkNotNull(
                periodModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new factory instance around the same module.
     */
    public static Factory<PeriodContract.PeriodView> create(PeriodModule periodModule) {
        return new PeriodViewFactory(periodModule);
    }
}
