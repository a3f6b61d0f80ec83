/*
 * Dagger factory that constructs a QuestionBankModel from an activity provider and an application
 * provider, so a component can inject the model without calling its constructor itself. create and
 * the constructor only keep the providers.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() returns a new QuestionBankModel every time. Nothing is cached here.
 */
public final class QuestionBankModel_Factory implements Factory<QuestionBankModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public QuestionBankModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Checked only with assertions enabled. A null provider otherwise fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuestionBankModel get() {
    // Both providers are queried on each call, so any scoping of the activity or application comes
    // from them.
    return new QuestionBankModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<QuestionBankModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new QuestionBankModel_Factory(contextProvider, applicationProvider);
  }
}
