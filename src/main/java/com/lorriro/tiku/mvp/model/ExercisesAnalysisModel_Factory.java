/*
 * Dagger factory that builds a new ExercisesAnalysisModel on each get, taking the activity and the
 * application from its two providers at call time.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisesAnalysisModel_Factory implements Factory<ExercisesAnalysisModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public ExercisesAnalysisModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Null checks here run only with assertions enabled; without them a null provider surfaces as
    // an exception in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExercisesAnalysisModel get() {
    // A fresh model per call; nothing is kept between calls.
    return new ExercisesAnalysisModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<ExercisesAnalysisModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new ExercisesAnalysisModel_Factory(contextProvider, applicationProvider);
  }
}
