/*
 * Wraps FeedbackModule.provideView() as a Factory; each get() returns the view stored in the
 * module, the same reference every time, or throws NullPointerException when it is null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewFactory implements Factory<FeedbackContract.FeedbackView> {
    private final FeedbackModule module;

    public FeedbackViewFactory(FeedbackModule module) {
        // Enforced only when assertions are on; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public FeedbackContract.FeedbackView get() {
        return provideView();
    }

    public static Factory<FeedbackContract.FeedbackView> create(FeedbackModule module) {
        return new FeedbackViewFactory(module);
    }

    public FeedbackContract.FeedbackView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
