/*
 * Produces PeriodPresenter instances. Each get or createPresenter call reads the activity,
 * application, model and view providers once each, in that order, and hands them to the presenter
 * constructor. It then passes the new object through the members injector and returns what the
 * injector gives back. No presenter is cached, so callers get a separate instance every time. The
 * static create method simply stores its arguments in a new factory.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PeriodContract.PeriodModel;
import com.lorriro.tiku.mvp.contract.PeriodContract.PeriodView;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PeriodPresenterFactory implements Factory {
  /**
   * Used on the already constructed presenter, after the constructor has assigned its four fields.
   */
  private final MembersInjector<PeriodPresenter> membersInjector;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<PeriodModel> modelProvider;

  private final Provider<PeriodView> viewProvider;

  public PeriodPresenterFactory(
      MembersInjector<PeriodPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<PeriodModel> modelProvider,
      Provider<PeriodView> viewProvider) {
    // Checked only when JVM assertions are enabled. A null that slips past is stored and throws
    // when createPresenter dereferences it.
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
    // Untyped path of the raw interface. It returns the same kind of object as createPresenter.
    return createPresenter();
  }

  /**
   * Provider order matches the constructor's parameter order. A failing provider stops
   * construction and skips injection.
   */
  public PeriodPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PeriodPresenter(
            activityProvider.get(),
            applicationProvider.get(),
            modelProvider.get(),
            viewProvider.get()));
  }

  /**
   * Wraps the arguments in a new factory with no extra state or caching.
   */
  public static Factory<PeriodPresenter> create(
      MembersInjector<PeriodPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<PeriodModel> modelProvider,
      Provider<PeriodView> viewProvider) {
    return new PeriodPresenterFactory(
        membersInjector, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
