/*
 * Dagger factory that returns a new MyFaultsModel from each get, built from the activity and
 * application read from its providers at call time.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFaultsModel_Factory implements Factory<MyFaultsModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public MyFaultsModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyFaultsModel get() {
    // Each call constructs a fresh model; nothing is reused.
    return new MyFaultsModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<MyFaultsModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new MyFaultsModel_Factory(contextProvider, applicationProvider);
  }
}
