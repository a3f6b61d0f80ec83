/*
 * Connects FindPasswordModule's model binding to a Factory: provideModel() hands the provider's
 * FindPasswordModel to the module, which returns it as the contract interface, and the result is
 * then checked for null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.model.FindPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves FindPasswordModel by pulling a FindPasswordModel from modelProvider on every get(),
 * so instance reuse is set by that provider's scoping.
 */
public final class FindPasswordModelFactory implements Factory<FindPasswordContract.FindPasswordModel> {
    private final Provider<FindPasswordModel> modelProvider;
    private final FindPasswordModule module;

    public FindPasswordModelFactory(FindPasswordModule module, Provider<FindPasswordModel> modelProvider) {
        // These asserts act only with assertions enabled; otherwise a null module or provider
        // surfaces as NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FindPasswordContract.FindPasswordModel get() {
        return provideModel();
    }

    public static Factory<FindPasswordContract.FindPasswordModel> create(FindPasswordModule module, Provider<FindPasswordModel> modelProvider) {
        return new FindPasswordModelFactory(module, modelProvider);
    }

    public FindPasswordContract.FindPasswordModel provideModel() {
        // Order matters for failures: an exception while building the model escapes before the
        // module runs, and a null result throws NullPointerException with the fixed message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
