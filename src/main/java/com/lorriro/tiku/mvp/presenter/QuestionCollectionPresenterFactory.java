/*
 * Builds QuestionCollectionPresenter instances. Every get or createPresenter call reads the
 * activity, application, model and view providers once, in constructor order, and constructs a new
 * presenter from them. It returns that presenter after the members injector has run on it. The
 * factory holds only the injector and the four providers. It caches nothing, so each call yields a
 * distinct instance.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract.QuestionCollectionModel;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract.QuestionCollectionView;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class QuestionCollectionPresenterFactory implements Factory {
  /**
   * Runs on the constructed presenter, so its injection comes after the constructor fields are
   * set.
   */
  private final MembersInjector<QuestionCollectionPresenter> membersInjector;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<QuestionCollectionModel> modelProvider;

  private final Provider<QuestionCollectionView> viewProvider;

  public QuestionCollectionPresenterFactory(
      MembersInjector<QuestionCollectionPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<QuestionCollectionModel> modelProvider,
      Provider<QuestionCollectionView> viewProvider) {
    // Takes effect only when JVM assertions are enabled. A null otherwise stays in the field until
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
    // Forwards the raw interface call to createPresenter and returns its result unchanged.
    return createPresenter();
  }

  /**
   * Providers are called in parameter order. Any exception from them ends the build before the
   * members injector sees an instance.
   */
  public QuestionCollectionPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new QuestionCollectionPresenter(
            activityProvider.get(),
            applicationProvider.get(),
            modelProvider.get(),
            viewProvider.get()));
  }

  /**
   * Returns a new factory holding the given injector and providers. Nothing is reused between
   * calls.
   */
  public static Factory<QuestionCollectionPresenter> create(
      MembersInjector<QuestionCollectionPresenter> membersInjector,
      Provider<BaseActivity> activityProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<QuestionCollectionModel> modelProvider,
      Provider<QuestionCollectionView> viewProvider) {
    return new QuestionCollectionPresenterFactory(
        membersInjector, activityProvider, applicationProvider, modelProvider, viewProvider);
  }
}
