/*
 * Supplies an ExercisesActivity with its ExercisesPresenter through Dagger's MembersInjector
 * interface. The shared BaseActivityMembersInjector does the field assignment, so this class only
 * holds the provider and checks its input.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.ExercisesPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExercisesMembersInjector implements MembersInjector<ExercisesActivity> {
  private final Provider<ExercisesPresenter> presenterProvider;

  public ExercisesMembersInjector(Provider<ExercisesPresenter> presenterProvider) {
    // The check runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExercisesActivity> create(
      Provider<ExercisesPresenter> presenterProvider) {
    return new ExercisesMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExercisesActivity instance) {
    // A null target fails fast with NullPointerException before any injection work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
