/*
 * Dagger members injector for RegisterActivity: it stores the presenter provider and, for every
 * non-null activity given to injectMembers, calls the shared base-activity helper with that
 * provider to set the presenter.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import com.lorriro.tiku.mvp.presenter.RegisterPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    // Only enforced when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Null activities are rejected before any injection work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
