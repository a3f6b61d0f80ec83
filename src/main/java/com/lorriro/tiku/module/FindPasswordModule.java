package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ChangePasswordContract;
import com.lorriro.tiku.mvp.model.FindPasswordModel;

import dagger.Provides;

/**
 * Supplies ChangePasswordContract bindings; the view passed in is returned unchanged for every
 * injection.
 */
public class FindPasswordModule {
    private ChangePasswordContract.ChangePasswordView view;

    public FindPasswordModule(ChangePasswordContract.ChangePasswordView view) {
        this.view = view;
    }

    @Provides
    ChangePasswordContract.ChangePasswordView provideView() {
        return view;
    }

    @Provides
    ChangePasswordContract.ChangePasswordModel provideModel(FindPasswordModel model) {
        return model;
    }
}
