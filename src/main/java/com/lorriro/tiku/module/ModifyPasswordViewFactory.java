/*
 * Adapts a ModifyPasswordModule to a Factory. Each get() fetches the module's view fresh and
 * passes it through a null check.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the ModifyPasswordView held by the module on each get(). A module built with null makes
 * every get() throw NullPointerException.
 */
public final class ModifyPasswordViewFactory
        implements Factory<ModifyPasswordContract.ModifyPasswordView> {
    private final ModifyPasswordModule modifyPasswordModule;

    public ModifyPasswordViewFactory(
            ModifyPasswordModule modifyPasswordModule) {
        // The assert is skipped unless the JVM runs with assertions enabled. In that case a null
        // module is stored without complaint.
        assert modifyPasswordModule != null;
        this.modifyPasswordModule = modifyPasswordModule;
    }

    @Override
    public ModifyPasswordContract.ModifyPasswordView get() {
        // A non-null module returning a null view also throws NullPointerException, carrying this
        // message.
        return Preconditions.checkNotNull(
                modifyPasswordModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor. Each call builds a new factory around the given
     * module.
     */
    public static Factory<ModifyPasswordContract.ModifyPasswordView> create(ModifyPasswordModule modifyPasswordModule) {
        return new ModifyPasswordViewFactory(modifyPasswordModule);
    }
}
