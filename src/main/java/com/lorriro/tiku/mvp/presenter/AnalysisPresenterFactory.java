/*
 * Builds AnalysisPresenter instances for dependency injection. It holds one provider for each
 * constructor argument plus a members injector. Each get() reads fresh values from the providers,
 * constructs a new presenter and runs member injection on it before returning it. create is a
 * static shortcut to the constructor.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AnalysisPresenterFactory implements Factory<AnalysisPresenter> {
  private final MembersInjector<AnalysisPresenter> provider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<AnalysisContract.AnalysisModel> modelProvider;

  private final Provider<AnalysisContract.AnalysisView> viewProvider;

  public AnalysisPresenterFactory(
      MembersInjector<AnalysisPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<AnalysisContract.AnalysisModel> modelProvider,
      Provider<AnalysisContract.AnalysisView> viewProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is stored and fails later inside get().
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
  public AnalysisPresenter get() {
    // Nothing is cached, so two get() calls give two presenters. The arguments are fetched in the
    // order activity, application, model, view.
    return MembersInjectors.injectMembers(
        provider,
        new AnalysisPresenter(
            activityProvider.get(), applicationProvider.get(), modelProvider.get(), viewProvider.get()));
  }

  public static Factory<AnalysisPresenter> create(
      MembersInjector<AnalysisPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<AnalysisContract.AnalysisModel> modelProvider,
      Provider<AnalysisContract.AnalysisView> viewProvider) {
    return new AnalysisPresenterFactory(
        provider, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
