/*
 * Builds MyFaultsPresenter from the question-list model and view types rather than contract types
 * of its own. These are paired with the shared activity and application providers. Every get or
 * createPresenter call reads each provider once in constructor order and returns a newly built
 * presenter. Only the injector and the four providers are kept as state, so the factory can be
 * reused for any number of presenters.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionListContract.QuestionListModel;
import com.lorriro.tiku.mvp.contract.QuestionListContract.QuestionListView;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for MyFaultsPresenter. It builds the presenter through its constructor, then
 * applies the members injector.
 */
public final class MyFaultsPresenterFactory implements Factory {
  /**
   * Runs against the finished instance, so its injection happens after the constructor has stored
   * its arguments.
   */
  private final MembersInjector<MyFaultsPresenter> membersInjector;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<QuestionListModel> modelProvider;

  private final Provider<QuestionListView> viewProvider;

  public MyFaultsPresenterFactory(
      MembersInjector<MyFaultsPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<QuestionListModel> modelProvider,
      Provider<QuestionListView> viewProvider) {
    // Enforced only with JVM assertions on. Otherwise a null provider is kept and fails once
    // createPresenter calls get on it.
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
    // Delegates so that callers of the raw interface and typed callers receive identically built
    // presenters.
    return createPresenter();
  }

  /**
   * The arguments are evaluated in written order: activity, application, model, view. An exception
   * from any provider aborts the build before injection.
   */
  public MyFaultsPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyFaultsPresenter(
            activityProvider.get(),
            applicationProvider.get(),
            modelProvider.get(),
            viewProvider.get()));
  }

  /**
   * Returns a fresh factory holding the given objects. No instance is shared across calls.
   */
  public static Factory<MyFaultsPresenter> create(
      MembersInjector<MyFaultsPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<QuestionListModel> modelProvider,
      Provider<QuestionListView> viewProvider) {
    return new MyFaultsPresenterFactory(
        membersInjector, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
