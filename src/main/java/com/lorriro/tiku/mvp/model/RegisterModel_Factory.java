/*
 * Dagger factory that constructs a RegisterModel from an activity provider and an application
 * provider. create is the static form a component calls, and it only stores the providers.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() returns a new RegisterModel every time. Nothing is cached here.
 */
public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public RegisterModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Checked only with assertions enabled. A null provider otherwise fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {
    // Both providers are asked on every call, so the activity and application passed in are
    // whatever they return at that moment.
    return new RegisterModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<RegisterModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new RegisterModel_Factory(contextProvider, applicationProvider);
  }
}
