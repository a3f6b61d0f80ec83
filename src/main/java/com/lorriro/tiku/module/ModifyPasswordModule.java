package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ForgetPasswordContract;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel;

import dagger.Provides;

/**
 * Provides the ForgetPasswordContract bindings: the stored view, and ModifyPasswordModel exposed
 * as the contract model.
 */
public class ModifyPasswordModule {
    private ForgetPasswordContract.ForgetPasswordView presenter;

    public ModifyPasswordModule(ForgetPasswordContract.ForgetPasswordView presenter) {
        this.presenter = presenter;
    }

    @Provides
    ForgetPasswordContract.ForgetPasswordView providePresenter() {
        return presenter;
    }

    @Provides
    ForgetPasswordContract.ForgetPasswordModel provideModelApi(ModifyPasswordModel model) {
        return model;
    }
}
