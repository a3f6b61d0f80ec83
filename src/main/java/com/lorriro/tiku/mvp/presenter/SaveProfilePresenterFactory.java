/*
 * Creates SaveProfilePresenter objects for dependency injection from four providers and a members
 * injector. The constructor and create only store these five values in final fields. get takes one
 * value from each provider, builds the presenter and returns it after member injection.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for SaveProfilePresenter. Every get() creates a
 * new presenter from current provider values and then injects its members.
 */
public final class SaveProfilePresenterFactory implements Factory<SaveProfilePresenter> {
  /**
   * Holds the MembersInjector, not a Provider. get applies it to each new presenter after
   * construction.
   */
  private final MembersInjector<SaveProfilePresenter> provider;

  /**
   * get reads the four providers in the order activity, application, model, view, matching
   * SaveProfilePresenter's constructor parameters.
   */
  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<EditProfileContract.EditProfileModel> modelProvider;

  private final Provider<EditProfileContract.EditProfileView> viewProvider;

  public SaveProfilePresenterFactory(
      MembersInjector<SaveProfilePresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<EditProfileContract.EditProfileModel> modelProvider,
      Provider<EditProfileContract.EditProfileView> viewProvider) {
    // Null checks rely on assert, so they only run when assertions are enabled. Otherwise a null
    // provider surfaces as an exception in get().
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

  /**
   * The class implements Factory<SaveProfilePresenter>, so get returns the presenter already
   * typed, with no separate newInstance method.
   */
  @Override
  public SaveProfilePresenter get() {
    // The constructor runs before members are injected. Injected fields are unavailable inside the
    // constructor.
    return MembersInjectors.injectMembers(
        provider,
        new SaveProfilePresenter(
            activityProvider.get(), applicationProvider.get(), modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static creation path that only forwards to the constructor.
   */
  public static Factory<SaveProfilePresenter> create(
      MembersInjector<SaveProfilePresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<EditProfileContract.EditProfileModel> modelProvider,
      Provider<EditProfileContract.EditProfileView> viewProvider) {
    // create adds nothing beyond the constructor, and either one leaves the factory ready for get.
    return new SaveProfilePresenterFactory(
        provider, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
