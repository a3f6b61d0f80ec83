/*
 * Dagger factory that makes a new FaultDetailModel on each get, taking the activity and
 * application from its providers at call time.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultDetailModel_Factory implements Factory<FaultDetailModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public FaultDetailModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails inside
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FaultDetailModel get() {
    // A separate model per call; nothing is reused.
    return new FaultDetailModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<FaultDetailModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new FaultDetailModel_Factory(contextProvider, applicationProvider);
  }
}
