/*
 * Dagger factory that makes a new EditProfileModel on every get, reading the activity and the
 * application from their providers at that moment.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileModel_Factory implements Factory<EditProfileModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public EditProfileModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // These asserts run only when assertions are enabled at runtime; otherwise a null provider is
    // stored and fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileModel get() {
    // Nothing is cached, so two calls give two separate models.
    return new EditProfileModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<EditProfileModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new EditProfileModel_Factory(contextProvider, applicationProvider);
  }
}
