/*
 * Gives a FaultDetailActivity its FaultPresenter: create wraps a provider in a new injector, and
 * injectMembers rejects a null activity before handing the activity and provider to the shared
 * base-activity helper that assigns the presenter.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import com.lorriro.tiku.mvp.presenter.FaultPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaultDetailActivity_MembersInjector implements MembersInjector<FaultDetailActivity> {
    private final Provider<FaultPresenter> presenterProvider;

    public FaultDetailActivity_MembersInjector(Provider<FaultPresenter> presenterProvider) {
        // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
        // stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FaultDetailActivity> create(Provider<FaultPresenter> presenterProvider) {
        return new FaultDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FaultDetailActivity instance) {
        // A null activity fails here with an explicit message before the helper is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
    }
}
