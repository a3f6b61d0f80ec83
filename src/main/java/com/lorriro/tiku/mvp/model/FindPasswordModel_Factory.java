/*
 * Dagger factory that makes a new FindPasswordModel from each get, passing the activity and
 * application taken from its providers at that moment.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordModel_Factory implements Factory<FindPasswordModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public FindPasswordModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindPasswordModel get() {
    // A new model per call; nothing is kept between calls.
    return new FindPasswordModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<FindPasswordModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new FindPasswordModel_Factory(contextProvider, applicationProvider);
  }
}
