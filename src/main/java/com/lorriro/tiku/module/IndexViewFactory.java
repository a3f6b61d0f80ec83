/*
 * Wraps an IndexModule as a Factory whose get() returns the module's view and rejects null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.IndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexViewFactory implements Factory<IndexContract.IndexView> {
    private final IndexModule module;

    public IndexViewFactory(
            IndexModule module) {
        // This check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IndexContract.IndexView get() {
        // Calls provideView() again on each get() without caching. A null view throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IndexContract.IndexView> create(IndexModule module) {
        return new IndexViewFactory(module);
    }
}
