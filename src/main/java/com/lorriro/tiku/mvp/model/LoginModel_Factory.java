/*
 * Dagger factory that makes a new LoginModel on each get, using the activity and application read
 * from its two providers then.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public LoginModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails
    // inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // Each call gives a separate model; nothing is cached.
    return new LoginModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<LoginModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new LoginModel_Factory(contextProvider, applicationProvider);
  }
}
