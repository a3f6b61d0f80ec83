package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.model.PeriodModel;

import dagger.Provides;

/**
 * Returns the stored view unchanged, and exposes PeriodModel as PeriodContract.PeriodModel.
 */
public class PeriodModule {
    private PeriodContract.PeriodView presenter;

    public PeriodModule(PeriodContract.PeriodView presenter) {
        this.presenter = presenter;
    }

    @Provides
    PeriodContract.PeriodView providePresenter() {
        return presenter;
    }

    @Provides
    PeriodContract.PeriodModel provideModelApi(PeriodModel model) {
        return model;
    }
}
