/*
 * Assigns a BaseActivity's presenter field from a Provider; injectMembers does nothing but
 * delegate to injectPresenter.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import com.lorriro.tiku.mvp.presenter.base.Presenter;

import javax.inject.Provider;

/**
 * Sets the presenter of a screen from its provider; the activity attaches its view to it.
 */
public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    @SuppressWarnings("unchecked")
    public static void injectPresenter(BaseActivity instance, Provider<? extends Presenter> presenterProvider) {
        // Each call asks the provider again and overwrites any presenter set before.
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(BaseActivity instance, Provider<? extends Presenter> presenterProvider) {
        injectPresenter(instance, presenterProvider);
    }
}
