/*
 * Dagger members injector for FindPasswordActivity: the constructor, or the static create factory,
 * stores one presenter provider, and injectMembers rejects a null activity and then passes the
 * activity and that provider to the shared helper. No other state is kept, so one instance can
 * inject any number of activities.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import com.lorriro.tiku.mvp.presenter.FindPasswordPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the FindPasswordPresenter into FindPasswordActivity via the shared
 * base-activity injector.
 */
public final class FindPasswordActivityMembersInjector implements MembersInjector<FindPasswordActivity> {
  private final Provider<FindPasswordPresenter> presenterProvider;

  public FindPasswordActivityMembersInjector(Provider<FindPasswordPresenter> presenterProvider) {
    // This check applies only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(Provider<FindPasswordPresenter> presenterProvider) {
    return new FindPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    // Null is rejected before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
