/*
 * Supplies PersonalInfoActivity with its PersonalInfoPresenter through Dagger's MembersInjector
 * contract. The injector stores one provider when it is created and hands it, with every activity
 * passed to injectMembers, to the shared base-activity routine.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import com.lorriro.tiku.mvp.presenter.PersonalInfoPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {

    private final Provider<PersonalInfoPresenter> presenterProvider;

    public PersonalInfoActivity_MembersInjector(Provider<PersonalInfoPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled at run time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonalInfoActivity> create(Provider<PersonalInfoPresenter> presenterProvider) {
        return new PersonalInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PersonalInfoActivity instance) {
        // A null activity fails at once with NullPointerException, before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is only passed on, not called, so obtaining the presenter happens inside
        // injectPresenter.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);

    }

}
