/*
 * Binds the EditProfile contract types: provideView() returns the view given at construction, and
 * provideModel() returns the injected concrete EditProfileModel unchanged, typed as the contract
 * interface it implements.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.model.EditProfileModel;

import dagger.Provides;

public class EditProfileModule {
    private EditProfileContract.EditProfileView view;

    public EditProfileModule(EditProfileContract.EditProfileView view) {
        this.view = view;
    }

    @Provides
    EditProfileContract.EditProfileView provideView() {
        return view;
    }

    @Provides
    EditProfileContract.EditProfileModel provideModel(EditProfileModel model) {
        return model;
    }
}
