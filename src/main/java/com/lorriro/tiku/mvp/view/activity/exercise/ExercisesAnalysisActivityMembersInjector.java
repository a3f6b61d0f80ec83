/*
 * Fills the presenter of an ExercisesAnalysisActivity from an AnalysisPresenter provider through
 * Dagger's MembersInjector interface. The actual assignment is handed to
 * BaseActivityMembersInjector, so the base activity's injection logic is shared with the other
 * screens.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.AnalysisPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExercisesAnalysisActivityMembersInjector
    implements MembersInjector<ExercisesAnalysisActivity> {
  private final Provider<AnalysisPresenter> presenterProvider;

  public ExercisesAnalysisActivityMembersInjector(
      Provider<AnalysisPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExercisesAnalysisActivity> create(
      Provider<AnalysisPresenter> presenterProvider) {
    return new ExercisesAnalysisActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExercisesAnalysisActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on rather than resolved here, so BaseActivityMembersInjector decides
    // when get is called.
    BaseActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
