/*
 * Dagger members injector for FeedbackActivity: it keeps the presenter provider handed to its
 * constructor or to create, and injectMembers passes that provider with a non-null activity to
 * BaseActivityMembersInjector.injectPresenter, which supplies the presenter.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import com.lorriro.tiku.mvp.presenter.FeedbackPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so without them a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity fails here before it reaches the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
