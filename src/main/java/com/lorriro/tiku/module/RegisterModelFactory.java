/*
 * Supplies RegisterContract.RegisterModel: get() takes a RegisterModel from modelProvider, passes
 * it through RegisterModule.provideModel() and null-checks it; this class caches nothing, so reuse
 * depends on modelProvider.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModelFactory implements Factory<RegisterContract.RegisterModel> {
    private final Provider<RegisterModel> modelProvider;
    private final RegisterModule module;

    public RegisterModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
        // Assertions-only checks; with them off, null arguments surface as NullPointerException in
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RegisterContract.RegisterModel get() {
        return provideModel();
    }

    public static Factory<RegisterContract.RegisterModel> create(RegisterModule module, Provider<RegisterModel> modelProvider) {
        return new RegisterModelFactory(module, modelProvider);
    }

    public RegisterContract.RegisterModel provideModel() {
        // The provider runs before the module; a null result throws NullPointerException with the
        // fixed message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
