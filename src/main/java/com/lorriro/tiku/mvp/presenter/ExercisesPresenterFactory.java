/*
 * Creates ExercisesPresenter objects for dependency injection. It sits in the same package because
 * the presenter's constructor is package-private. The activity, application, model and view
 * providers supply the constructor arguments on each get(), and the members injector then fills
 * the new instance. create is a static alias for the constructor.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExercisesPresenterFactory implements Factory<ExercisesPresenter> {
  private final MembersInjector<ExercisesPresenter> provider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ExercisesContract.ExercisesModel> modelProvider;

  private final Provider<ExercisesContract.ExercisesView> viewProvider;

  public ExercisesPresenterFactory(
      MembersInjector<ExercisesPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExercisesContract.ExercisesModel> modelProvider,
      Provider<ExercisesContract.ExercisesView> viewProvider) {
    // assert checks run only with assertions enabled; without them a null provider is accepted
    // here and fails later when get() dereferences it.
    assert provider != null;
    this.provider = provider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExercisesPresenter get() {
    // Each call constructs a separate presenter from newly fetched provider values, read left to
    // right in the order activity, application, model, view; no instance is kept.
    return MembersInjectors.injectMembers(
        provider,
        new ExercisesPresenter(
            activityProvider.get(), applicationProvider.get(), modelProvider.get(), viewProvider.get()));
  }

  public static Factory<ExercisesPresenter> create(
      MembersInjector<ExercisesPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExercisesContract.ExercisesModel> modelProvider,
      Provider<ExercisesContract.ExercisesView> viewProvider) {
    return new ExercisesPresenterFactory(
        provider, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
