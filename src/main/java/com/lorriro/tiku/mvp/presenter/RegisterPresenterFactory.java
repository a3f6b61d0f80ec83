/*
 * Supplies RegisterPresenter instances to dependency injection. It holds providers for the
 * activity, application, model and view, plus a members injector. Each get() reads every provider
 * once, passes the values to the presenter's constructor in that order, applies member injection
 * to the new object and returns it. create wraps the constructor.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> provider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<RegisterContract.RegisterModel> modelProvider;

  private final Provider<RegisterContract.RegisterView> viewProvider;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<RegisterContract.RegisterModel> modelProvider,
      Provider<RegisterContract.RegisterView> viewProvider) {
    // Each assert guards a provider only when the JVM runs with assertions enabled; without them,
    // a null gets through until get() dereferences it.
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
  public RegisterPresenter get() {
    // Every call builds a new presenter; nothing here keeps or reuses an earlier one, and member
    // injection runs on each new instance before it is returned.
    return MembersInjectors.injectMembers(
        provider,
        new RegisterPresenter(
            activityProvider.get(), applicationProvider.get(), modelProvider.get(), viewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> provider,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<RegisterContract.RegisterModel> modelProvider,
      Provider<RegisterContract.RegisterView> viewProvider) {
    return new RegisterPresenterFactory(
        provider, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
