/*
 * Dagger members injector for ModifyPasswordActivity: a stored presenter provider is handed,
 * together with each non-null activity given to injectMembers, to
 * BaseActivityMembersInjector.injectPresenter, which fills in the presenter.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import com.lorriro.tiku.mvp.presenter.ModifyPasswordPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyPasswordActivityMembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;

  public ModifyPasswordActivityMembersInjector(Provider<ModifyPasswordPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(Provider<ModifyPasswordPresenter> presenterProvider) {
    return new ModifyPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // Fails fast on null so the shared helper never receives a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
