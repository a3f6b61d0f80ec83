/*
 * Dagger factory that returns a new ExercisesModel from each get, reading the activity and
 * application providers at that moment.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisesModel_Factory implements Factory<ExercisesModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public ExercisesModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Runs only with assertions enabled; otherwise a null provider is stored and fails when get
    // calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExercisesModel get() {
    // Each call constructs a separate model; this factory caches nothing.
    return new ExercisesModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<ExercisesModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new ExercisesModel_Factory(contextProvider, applicationProvider);
  }
}
