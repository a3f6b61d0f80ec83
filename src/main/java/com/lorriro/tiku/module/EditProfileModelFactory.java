/*
 * Supplies EditProfileContract.EditProfileModel: each get() pulls a concrete EditProfileModel from
 * modelProvider, passes it through EditProfileModule.provideModel(), and null-checks the result;
 * nothing is cached, so model reuse rests on modelProvider.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.model.EditProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModelFactory implements Factory<EditProfileContract.EditProfileModel> {
    private final Provider<EditProfileModel> modelProvider;
    private final EditProfileModule module;

    public EditProfileModelFactory(EditProfileModule module, Provider<EditProfileModel> modelProvider) {
        // Both asserts run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public EditProfileContract.EditProfileModel get() {
        return provideModel();
    }

    public static Factory<EditProfileContract.EditProfileModel> create(EditProfileModule module, Provider<EditProfileModel> modelProvider) {
        return new EditProfileModelFactory(module, modelProvider);
    }

    public EditProfileContract.EditProfileModel provideModel() {
        // The provider is resolved first, so an exception while building the model escapes before
        // the module runs; a null result becomes NullPointerException.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
