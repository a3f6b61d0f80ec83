/*
 * Dagger factory that returns a new IndexModel from each get, built from the activity and
 * application its providers give at that moment.
 */
package com.lorriro.tiku.mvp.model;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexModel_Factory implements Factory<IndexModel> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<BaseApplication> applicationProvider;

  public IndexModel_Factory(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    // Runs only with assertions enabled; a null provider otherwise slips through and fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IndexModel get() {
    // A fresh model per call; nothing is reused.
    return new IndexModel(contextProvider.get(), applicationProvider.get());
  }

  public static Factory<IndexModel> create(
      Provider<BaseActivity> contextProvider, Provider<BaseApplication> applicationProvider) {
    return new IndexModel_Factory(contextProvider, applicationProvider);
  }
}
