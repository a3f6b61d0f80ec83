/*
 * Adapts a LoginModule to a Factory that reads the module's view on each get() and refuses null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<LoginContract.LoginView> {
    private final LoginModule loginModule;

    public LoginViewFactory(
            LoginModule loginModule) {
        // Enforced only with assertions enabled. Otherwise a null module fails later, inside
        // get().
        assert loginModule != null;
        this.loginModule = loginModule;
    }

    @Override
    public LoginContract.LoginView get() {
        // There is no caching, so each get() asks the module again. A null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                loginModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.LoginView> create(LoginModule loginModule) {
        return new LoginViewFactory(loginModule);
    }
}
