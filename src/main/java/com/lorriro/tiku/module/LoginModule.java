/*
 * Keeps the LoginView passed to its constructor and returns it as a contract type. It also passes
 * on a LoginModel it receives as a parameter.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.LoginModel;

import dagger.Provides;

/**
 * Returns the stored view unchanged, and exposes LoginModel as LoginContract.LoginModel.
 */
public class LoginModule {
    /**
     * This field is not final, but nothing shown reassigns it after construction.
     */
    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @Provides
    LoginContract.LoginView provideView() {
        return view;
    }

    @Provides
    LoginContract.LoginModel provideModel(LoginModel model) {
        return model;
    }
}
