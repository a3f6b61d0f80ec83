/*
 * Gives a FinishExerciseActivity its ExercisesResultPresenter through Dagger's MembersInjector
 * interface. The provider is stored once, and each injection delegates to
 * BaseActivityMembersInjector, which the other screens share.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.ExercisesResultPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishExerciseActivityMembersInjector
    implements MembersInjector<FinishExerciseActivity> {
  private final Provider<ExercisesResultPresenter> presenterProvider;

  public FinishExerciseActivityMembersInjector(
      Provider<ExercisesResultPresenter> presenterProvider) {
    // This null check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinishExerciseActivity> create(
      Provider<ExercisesResultPresenter> presenterProvider) {
    return new FinishExerciseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinishExerciseActivity instance) {
    // A null activity throws NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
