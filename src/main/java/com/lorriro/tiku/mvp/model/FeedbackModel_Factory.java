/*
 * Dagger factory that builds a new FeedbackModel on every get, reading the activity and
 * application from its two providers then.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public FeedbackModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is kept and fails in
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    // Each call gives a fresh model; nothing is cached.
    return new FeedbackModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<FeedbackModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new FeedbackModel_Factory(contextProvider, applicationProvider);
  }
}
