/*
 * Supplies EditProfileActivity with its SaveProfilePresenter through Dagger's MembersInjector
 * contract. One presenter provider is fixed at construction and is passed, together with each
 * activity instance, to the shared base-activity injection routine.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import com.lorriro.tiku.mvp.presenter.SaveProfilePresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditProfileMembersInjector implements MembersInjector<EditProfileActivity> {

    private final Provider<SaveProfilePresenter> presenterProvider;


    public EditProfileMembersInjector(Provider<SaveProfilePresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled at run time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditProfileActivity> create(Provider<SaveProfilePresenter> presenterProvider) {
        return new EditProfileMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditProfileActivity instance) {
        // A null activity fails at once with NullPointerException, before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is not called here; whether and when a presenter is obtained is left to
        // injectPresenter.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
