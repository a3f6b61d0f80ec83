package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.ExercisesPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects ExercisesActivity by handing the ExercisesPresenter provider to
 * BaseActivityMembersInjector.
 */
public final class ExercisesMembersInjector implements MembersInjector<ExercisesActivity> {
  private final Provider<ExercisesPresenter> activityMembersProvider;

  public ExercisesMembersInjector(Provider<ExercisesPresenter> activityMembersProvider) {
    // This check runs only when assertions are enabled.
    assert activityMembersProvider != null;
    this.activityMembersProvider = activityMembersProvider;
  }

  public static MembersInjector<ExercisesActivity> create(
      Provider<ExercisesPresenter> activityMembersProvider) {
    return new ExercisesMembersInjector(activityMembersProvider);
  }

  @Override
  public void injectMembers(ExercisesActivity instance) {
    // A null activity fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectMembers(instance, activityMembersProvider);
  }
}
