/*
 * Returns the PersonalInfoView kept from construction, and forwards a PersonalInfoModel that the
 * caller passes in.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.model.PersonalInfoModel;

import dagger.Provides;

/**
 * Binds PersonalInfoContract: returns the stored view unchanged and exposes PersonalInfoModel as
 * PersonalInfoContract.PersonalInfoModel.
 */
public class PersonalInfoModule {
    /**
     * Set once in the constructor and only read afterwards.
     */
    private PersonalInfoContract.PersonalInfoView view;

    public PersonalInfoModule(PersonalInfoContract.PersonalInfoView view) {
        this.view = view;
    }

    @Provides
    PersonalInfoContract.PersonalInfoView provideView() {
        return view;
    }

    /**
     * Builds nothing. It only exposes the given model under its contract interface.
     */
    @Provides
    PersonalInfoContract.PersonalInfoModel provideModel(PersonalInfoModel model) {
        return model;
    }
}
