/*
 * Dagger factory that builds a PersonalInfoModel from an activity provider and an application
 * provider. It can serve as the Provider<PersonalInfoModel> that PersonalInfoModelFactory takes
 * and then wraps under the contract type.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() returns a new PersonalInfoModel every time. Nothing is cached here.
 */
public final class PersonalInfoModel_Factory implements Factory<PersonalInfoModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public PersonalInfoModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Checked only with assertions enabled. A null provider otherwise fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonalInfoModel get() {
    // Both providers are asked on every call, so the model gets whatever activity and application
    // they return at that moment.
    return new PersonalInfoModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<PersonalInfoModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new PersonalInfoModel_Factory(contextProvider, applicationProvider);
  }
}
