/*
 * Wraps RegisterModule.provideView() as a Factory; each get() returns the module's stored view,
 * the same reference every time, or throws NullPointerException when it is null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory implements Factory<RegisterContract.RegisterView> {
    private final RegisterModule module;

    public RegisterViewFactory(RegisterModule module) {
        // Enforced only with assertions enabled; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.RegisterView get() {
        return provideView();
    }

    public static Factory<RegisterContract.RegisterView> create(RegisterModule module) {
        return new RegisterViewFactory(module);
    }

    public RegisterContract.RegisterView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
