package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel;

import dagger.Provides;

/**
 * Provides the ModifyPasswordContract bindings: the stored view, and ModifyPasswordModel exposed
 * as the contract model.
 */
public class ModifyPasswordModule {
    private ModifyPasswordContract.ModifyPasswordView view;

    public ModifyPasswordModule(ModifyPasswordContract.ModifyPasswordView view) {
        this.view = view;
    }

    @Provides
    ModifyPasswordContract.ModifyPasswordView provideView() {
        return view;
    }

    @Provides
    ModifyPasswordContract.ModifyPasswordModel provideModel(ModifyPasswordModel model) {
        return model;
    }
}
