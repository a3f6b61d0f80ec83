/*
 * Mirrors the fault-detail injector for the list activity: create builds one injector per
 * provider, and each injectMembers call refuses a null activity before delegating.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import com.lorriro.tiku.mvp.presenter.MyFaultsPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyFaultsPresenter from the provider through the shared base activity helper.
 */
public final class MyFaultsActivity_MembersInjector implements MembersInjector<MyFaultsActivity> {
    private final Provider<MyFaultsPresenter> presenterProvider;

    public MyFaultsActivity_MembersInjector(Provider<MyFaultsPresenter> presenterProvider) {
        // The check only runs with assertions enabled; otherwise a null provider is kept as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFaultsActivity> create(Provider<MyFaultsPresenter> presenterProvider) {
        return new MyFaultsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFaultsActivity instance) {
        // Fails fast on a null activity with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
    }
}
