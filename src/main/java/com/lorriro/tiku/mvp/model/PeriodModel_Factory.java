/*
 * Dagger factory that makes a new PeriodModel on each get, handing it the activity and application
 * its two providers give then.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodModel_Factory implements Factory<PeriodModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public PeriodModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored and fails in
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PeriodModel get() {
    // A separate model per call; nothing is cached.
    return new PeriodModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<PeriodModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new PeriodModel_Factory(contextProvider, applicationProvider);
  }
}
