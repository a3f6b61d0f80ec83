package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.PeriodPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects PeriodActivity by handing the PeriodPresenter provider to BaseActivityMembersInjector.
 */
public final class PeriodActivityMembersInjector implements MembersInjector<PeriodActivity> {
  private final Provider<PeriodPresenter> periodMembersProvider;

  public PeriodActivityMembersInjector(Provider<PeriodPresenter> periodMembersProvider) {
    // This check runs only when assertions are enabled.
    assert periodMembersProvider != null;
    this.periodMembersProvider = periodMembersProvider;
  }

  public static MembersInjector<PeriodActivity> create(
      Provider<PeriodPresenter> periodMembersProvider) {
    return new PeriodActivityMembersInjector(periodMembersProvider);
  }

  @Override
  public void injectMembers(PeriodActivity instance) {
    // A null activity fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectMembers(instance, periodMembersProvider);
  }
}
