package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.PeriodPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects PeriodActivity by handing the PeriodPresenter provider to BaseActivityMembersInjector.
 */
public final class PeriodActivityMembersInjector implements MembersInjector<PeriodActivity> {
  private final Provider<PeriodPresenter> presenterProvider;

  public PeriodActivityMembersInjector(Provider<PeriodPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PeriodActivity> create(
      Provider<PeriodPresenter> presenterProvider) {
    return new PeriodActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PeriodActivity instance) {
    // A null activity fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
