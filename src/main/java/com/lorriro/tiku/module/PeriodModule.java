/*
 * Supplies the PeriodContract view held from construction, and passes on a PeriodModel received as
 * a parameter.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.model.PeriodModel;

import dagger.Provides;

/**
 * Returns the stored view unchanged, and exposes PeriodModel as PeriodContract.PeriodModel.
 */
public class PeriodModule {
    private PeriodContract.PeriodView view;

    /**
     * The view may be null here. The rejection happens only when PeriodViewFactory.get() reads it.
     */
    public PeriodModule(PeriodContract.PeriodView view) {
        this.view = view;
    }

    @Provides
    PeriodContract.PeriodView provideView() {
        return view;
    }

    @Provides
    PeriodContract.PeriodModel provideModel(PeriodModel model) {
        return model;
    }
}
