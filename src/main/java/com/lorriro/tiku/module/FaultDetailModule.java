/*
 * Binds the FaultDetail contract types: provideView() returns the view passed to the constructor,
 * and provideModel() returns the injected FaultDetailModel unchanged as a
 * FaultDetailContract.FaultDetailModel.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.FaultDetailModel;

import dagger.Provides;

public class FaultDetailModule {
    private FaultDetailContract.FaultDetailView view;

    public FaultDetailModule(FaultDetailContract.FaultDetailView view) {
        this.view = view;
    }

    @Provides
    FaultDetailContract.FaultDetailView provideView() {
        return view;
    }

    @Provides
    FaultDetailContract.FaultDetailModel provideModel(FaultDetailModel model) {
        return model;
    }
}
