/*
 * Dagger factory that builds a new ModifyPasswordModel on every get, passing the activity and
 * application its providers return at that moment.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPasswordModel_Factory implements Factory<ModifyPasswordModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public ModifyPasswordModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // throws when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    // A new model per call; this factory keeps nothing between calls.
    return new ModifyPasswordModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<ModifyPasswordModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new ModifyPasswordModel_Factory(contextProvider, applicationProvider);
  }
}
