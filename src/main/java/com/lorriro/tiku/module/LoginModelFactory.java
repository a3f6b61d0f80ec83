/*
 * Serves LoginContract.LoginModel to a component's graph: get() takes a LoginModel from
 * loginModelProvider, hands it to LoginModule.provideModel and rejects a null result. The factory
 * keeps no state of its own beyond the module and provider, and the static create() just calls the
 * constructor.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a LoginModel as LoginContract.LoginModel through loginModule. Every get() calls
 * loginModelProvider again, so any reuse comes from that provider.
 */
public final class LoginModelFactory
        implements Factory<LoginContract.LoginModel> {
    private final LoginModule loginModule;

    private final Provider<LoginModel> loginModelProvider;

    public LoginModelFactory(
            LoginModule loginModule,
            Provider<LoginModel> loginModelProvider) {
        // Asserts only run when enabled. Otherwise nulls show up on the first get().
        assert loginModule != null;
        this.loginModule = loginModule;
        assert loginModelProvider != null;
        this.loginModelProvider = loginModelProvider;
    }

    /**
     * Throws NullPointerException if provideModel returns null.
     */
    @Override
    public LoginContract.LoginModel get() {
        return Preconditions.checkNotNull(
                loginModule.provideModel(loginModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every call builds a separate factory with no cache; sharing one model across a graph needs a
     * wrapper such as DoubleCheck.provider.
     */
    public static Factory<LoginContract.LoginModel> create(
            LoginModule loginModule,
            Provider<LoginModel> loginModelProvider) {
        return new LoginModelFactory(loginModule, loginModelProvider);
    }
}
