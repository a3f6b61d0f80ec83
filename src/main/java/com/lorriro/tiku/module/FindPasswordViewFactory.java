package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Always returns the single ChangePasswordView held by FindPasswordModule, however many times
 * get() is called.
 */
public final class FindPasswordViewFactory implements Factory<ChangePasswordContract.ChangePasswordView> {
    private final FindPasswordModule module;

    public FindPasswordViewFactory(FindPasswordModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangePasswordContract.ChangePasswordView get() {
        return provideView();
    }

    public static Factory<ChangePasswordContract.ChangePasswordView> create(FindPasswordModule module) {
        return new FindPasswordViewFactory(module);
    }

    public ChangePasswordContract.ChangePasswordView provideView() {
        // Throws NullPointerException during injection if FindPasswordModule was given a null
        // view.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
