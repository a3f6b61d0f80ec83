/*
 * Binds the Index contract types: provideView() returns the view passed to the constructor, and
 * provideModel() returns the injected IndexModel unchanged as an IndexContract.IndexModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.model.IndexModel;

import dagger.Provides;

public class IndexModule {
    private IndexContract.IndexView view;

    public IndexModule(IndexContract.IndexView view) {
        this.view = view;
    }

    @Provides
    IndexContract.IndexView provideView() {
        return view;
    }

    @Provides
    IndexContract.IndexModel provideModel(IndexModel model) {
        return model;
    }
}
