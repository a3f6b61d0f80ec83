/*
 * Dagger factory that builds a new FinishExerciseModel on every get, handing it the activity and
 * application read from its providers at call time.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishExerciseModel_Factory implements Factory<FinishExerciseModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public FinishExerciseModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and throws once get
    // uses it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FinishExerciseModel get() {
    // Each call constructs a separate model; this factory caches nothing.
    return new FinishExerciseModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<FinishExerciseModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new FinishExerciseModel_Factory(contextProvider, applicationProvider);
  }
}
