/*
 * Makes FaultDetailModule.provideView() available as a Factory; every get() returns the module's
 * stored view, so callers share it, and a null view throws NullPointerException.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FaultDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultDetailViewFactory implements Factory<FaultDetailContract.FaultDetailView> {
    private final FaultDetailModule module;

    public FaultDetailViewFactory(FaultDetailModule module) {
        // Checked only under enabled assertions; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public FaultDetailContract.FaultDetailView get() {
        return provideView();
    }

    public static Factory<FaultDetailContract.FaultDetailView> create(FaultDetailModule module) {
        return new FaultDetailViewFactory(module);
    }

    public FaultDetailContract.FaultDetailView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
