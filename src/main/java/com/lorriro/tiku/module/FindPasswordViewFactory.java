/*
 * Exposes FindPasswordModule.provideView() through Dagger's Factory interface, with get() and the
 * static create() as the entry points and provideView() doing the work.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FindPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Always returns the single FindPasswordView held by FindPasswordModule, however many times
 * get() is called.
 */
public final class FindPasswordViewFactory implements Factory<FindPasswordContract.FindPasswordView> {
    private final FindPasswordModule module;

    public FindPasswordViewFactory(FindPasswordModule module) {
        // Only checked with assertions enabled; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public FindPasswordContract.FindPasswordView get() {
        return provideView();
    }

    public static Factory<FindPasswordContract.FindPasswordView> create(FindPasswordModule module) {
        return new FindPasswordViewFactory(module);
    }

    public FindPasswordContract.FindPasswordView provideView() {
        // A null view, for example from a module constructed with null, throws
        // NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
