/*
 * Wraps EditProfileModule.provideView() as a Factory; every get() returns the module's stored
 * view, so all callers share one view instance, and a null view throws NullPointerException.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.EditProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileViewFactory implements Factory<EditProfileContract.EditProfileView> {
    private final EditProfileModule module;

    public EditProfileViewFactory(EditProfileModule module) {
        // Only checked with assertions enabled; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public EditProfileContract.EditProfileView get() {
        return provideView();
    }

    public static Factory<EditProfileContract.EditProfileView> create(EditProfileModule module) {
        return new EditProfileViewFactory(module);
    }

    public EditProfileContract.EditProfileView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
