/*
 * Serves IndexContract.IndexModel to a component's graph by passing the IndexModel from
 * modelProvider through IndexModule.provideModel and rejecting a null result. It holds only the
 * module and the provider, and create() only wraps the constructor.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.model.IndexModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes an IndexModel as IndexContract.IndexModel through module.provideModel. Each get() asks
 * modelProvider again, so caching depends on the provider passed in.
 */
public final class IndexModelFactory
    implements Factory<IndexContract.IndexModel> {
  private final IndexModule module;

  private final Provider<IndexModel> modelProvider;

  public IndexModelFactory(
      IndexModule module,
      Provider<IndexModel> modelProvider) {
    // Asserts run only when enabled. Otherwise a null argument surfaces as NullPointerException on
    // the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * A null from provideModel throws NullPointerException here.
   */
  @Override
  public IndexContract.IndexModel get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new, uncached factory on each call; a component wanting a single model wraps it, as
   * DoubleCheck.provider does in DaggerRegisterComponent.
   */
  public static Factory<IndexContract.IndexModel> create(
      IndexModule module,
      Provider<IndexModel> modelProvider) {
    return new IndexModelFactory(module, modelProvider);
  }
}
