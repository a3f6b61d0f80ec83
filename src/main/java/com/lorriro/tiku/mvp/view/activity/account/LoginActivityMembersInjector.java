/*
 * Dagger members injector for LoginActivity: it holds the presenter provider given at construction
 * and, for each non-null activity passed to injectMembers, delegates to
 * BaseActivityMembersInjector.injectPresenter with that provider.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import com.lorriro.tiku.mvp.presenter.LoginPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise null is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
