/*
 * Binds the Register contract types: provideView() returns the constructor's view reference on
 * each call, and provideModel() returns the injected RegisterModel typed as
 * RegisterContract.RegisterModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.model.RegisterModel;

import dagger.Provides;

public class RegisterModule {
    private RegisterContract.RegisterView view;

    public RegisterModule(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @Provides
    RegisterContract.RegisterView provideView() {
        return view;
    }

    @Provides
    RegisterContract.RegisterModel provideModel(RegisterModel model) {
        return model;
    }
}
