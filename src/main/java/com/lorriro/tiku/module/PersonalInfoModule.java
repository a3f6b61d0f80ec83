package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.model.PersonalInfoModel;

import dagger.Provides;

/**
 * Binds PersonalInfoContract: returns the stored view unchanged and exposes PersonalInfoModel as
 * PersonalInfoContract.PersonalInfoModel.
 */
public class PersonalInfoModule {
    private PersonalInfoContract.PersonalInfoView presenter;

    public PersonalInfoModule(PersonalInfoContract.PersonalInfoView presenter) {
        this.presenter = presenter;
    }

    @Provides
    PersonalInfoContract.PersonalInfoView providePresenter() {
        return presenter;
    }

    @Provides
    PersonalInfoContract.PersonalInfoModel provideModelApi(PersonalInfoModel model) {
        return model;
    }
}
