package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ForgetPasswordContract;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel;

import dagger.Provides;

/**
 * Provides the ForgetPasswordContract bindings: the stored view, and ModifyPasswordModel exposed
 * as the contract model.
 */
public class ModifyPasswordModule {
    private ForgetPasswordContract.ForgetPasswordView view;

    public ModifyPasswordModule(ForgetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Provides
    ForgetPasswordContract.ForgetPasswordView provideView() {
        return view;
    }

    @Provides
    ForgetPasswordContract.ForgetPasswordModel provideModel(ModifyPasswordModel model) {
        return model;
    }
}
