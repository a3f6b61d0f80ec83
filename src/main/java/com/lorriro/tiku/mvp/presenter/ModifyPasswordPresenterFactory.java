/*
 * Supplies ModifyPasswordPresenter instances. Each call to get or createPresenter asks the four
 * providers for one value each, in the order activity, application, model, view. It passes those
 * values straight to the constructor and returns the result of the members injector. Nothing is
 * cached, so every call produces a separate presenter. The static create method wraps the given
 * injector and providers without adding any state.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract.ModifyPasswordModel;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract.ModifyPasswordView;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for ModifyPasswordPresenter. It calls the four-argument constructor, then runs the
 * members injector on the new instance.
 */
public final class ModifyPasswordPresenterFactory implements Factory {
  /**
   * Applied only after the constructor returns, so anything it injects can rely on the four
   * constructor fields already being set.
   */
  private final MembersInjector<ModifyPasswordPresenter> membersInjector;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ModifyPasswordModel> modelProvider;

  private final Provider<ModifyPasswordView> viewProvider;

  public ModifyPasswordPresenterFactory(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ModifyPasswordModel> modelProvider,
      Provider<ModifyPasswordView> viewProvider) {
    // These checks run only when JVM assertions are enabled. Without them a null argument is
    // stored as is and shows up as a NullPointerException at the first createPresenter call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  public Object get() {
    return createPresenter();
  }

  /**
   * The providers are asked left to right. If one throws, the later providers are not called and
   * the members injector never runs.
   */
  public ModifyPasswordPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ModifyPasswordPresenter(
            activityProvider.get(),
            applicationProvider.get(),
            modelProvider.get(),
            viewProvider.get()));
  }

  /**
   * Builds a new factory per call. Two factories made from the same providers still hand out
   * separate presenters.
   */
  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ModifyPasswordModel> modelProvider,
      Provider<ModifyPasswordView> viewProvider) {
    return new ModifyPasswordPresenterFactory(
        membersInjector, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
