/*
 * Creates PersonalInfoPresenter instances for injection. For each request it takes one value from
 * each of the activity, application, model and view providers in constructor order and builds the
 * presenter. It returns the instance after the members injector has processed it. Each call
 * constructs a new presenter, and the factory keeps only its injector and providers, so one
 * factory serves any number of calls.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract.PersonalInfoModel;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract.PersonalInfoView;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PersonalInfoPresenterFactory implements Factory {
  /**
   * Applied to the instance returned by the constructor, never before it.
   */
  private final MembersInjector<PersonalInfoPresenter> membersInjector;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<PersonalInfoModel> modelProvider;

  private final Provider<PersonalInfoView> viewProvider;

  public PersonalInfoPresenterFactory(
      MembersInjector<PersonalInfoPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<PersonalInfoModel> modelProvider,
      Provider<PersonalInfoView> viewProvider) {
    // Active only with JVM assertions on. Otherwise a null argument is accepted here and fails in
    // createPresenter.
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
    // Raw-typed entry point. It simply forwards to createPresenter.
    return createPresenter();
  }

  /**
   * Arguments are resolved left to right. If a provider throws, the remaining providers are not
   * called and injection is skipped.
   */
  public PersonalInfoPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PersonalInfoPresenter(
            activityProvider.get(),
            applicationProvider.get(),
            modelProvider.get(),
            viewProvider.get()));
  }

  /**
   * Creates a new factory around the given objects. It shares no state with earlier factories.
   */
  public static Factory<PersonalInfoPresenter> create(
      MembersInjector<PersonalInfoPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<PersonalInfoModel> modelProvider,
      Provider<PersonalInfoView> viewProvider) {
    return new PersonalInfoPresenterFactory(
        membersInjector, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
