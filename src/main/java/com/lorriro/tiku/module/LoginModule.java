package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.LoginModel;

import dagger.Provides;

/**
 * Returns the stored view unchanged, and exposes LoginModel as LoginContract.LoginModel.
 */
public class LoginModule {
    private LoginContract.LoginView presenter;

    public LoginModule(LoginContract.LoginView presenter) {
        this.presenter = presenter;
    }

    @Provides
    LoginContract.LoginView providePresenter() {
        return presenter;
    }

    @Provides
    LoginContract.LoginModel provideModelApi(LoginModel model) {
        return model;
    }
}
