package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the ForgetPasswordView held by the module on each get(). A module built with null makes
 * every get() throw NullPointerException.
 */
public final class ModifyPasswordViewFactory
        implements Factory<ForgetPasswordContract.ForgetPasswordView> {
    private final ModifyPasswordModule modifyPasswordModule;

    public ModifyPasswordViewFactory(
            ModifyPasswordModule modifyPasswordModule) {
        // Only checked when assertions are enabled.
        assert modifyPasswordModule != null;
        this.modifyPasswordModule = modifyPasswordModule;
    }

    @Override
    public ForgetPasswordContract.ForgetPasswordView get() {
        return Preconditions.checkNotNull(
                modifyPasswordModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswordContract.ForgetPasswordView> create(ModifyPasswordModule modifyPasswordModule) {
        return new ModifyPasswordViewFactory(modifyPasswordModule);
    }
}
