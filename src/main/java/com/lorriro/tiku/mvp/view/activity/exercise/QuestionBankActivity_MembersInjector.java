/*
 * Injects a QuestionBankActivity by passing it and a QuestionCollectionPresenter provider to the
 * shared base-activity presenter injection. create builds the injector, and injectMembers does the
 * work.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import com.lorriro.tiku.mvp.presenter.QuestionCollectionPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuestionBankActivity_MembersInjector implements MembersInjector<QuestionBankActivity> {
  private final Provider<QuestionCollectionPresenter> presenterProvider;

  public QuestionBankActivity_MembersInjector(Provider<QuestionCollectionPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so without them a null provider is stored
    // here unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionBankActivity> create(
      Provider<QuestionCollectionPresenter> presenterProvider) {
    return new QuestionBankActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionBankActivity instance) {
    // A null instance fails at once with a message and never reaches the base injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
