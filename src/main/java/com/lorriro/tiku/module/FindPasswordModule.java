package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.model.FindPasswordModel;

import dagger.Provides;

/**
 * Supplies FindPasswordContract bindings; the view passed in is returned unchanged for every
 * injection.
 */
public class FindPasswordModule {
    private FindPasswordContract.FindPasswordView view;

    public FindPasswordModule(FindPasswordContract.FindPasswordView view) {
        this.view = view;
    }

    @Provides
    FindPasswordContract.FindPasswordView provideView() {
        return view;
    }

    @Provides
    FindPasswordContract.FindPasswordModel provideModel(FindPasswordModel model) {
        return model;
    }
}
