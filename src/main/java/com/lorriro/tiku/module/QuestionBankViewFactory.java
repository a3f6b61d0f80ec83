/*
 * Exposes QuestionBankModule.provideView() as a Factory for QuestionCollectionView; each get()
 * delegates to the module and gets back its one stored view, so all callers share it, and a null
 * view throws NullPointerException.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionBankViewFactory implements Factory<QuestionCollectionContract.QuestionCollectionView> {
    private final QuestionBankModule module;

    public QuestionBankViewFactory(QuestionBankModule module) {
        // Checked only under enabled assertions; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public QuestionCollectionContract.QuestionCollectionView get() {
        return provideView();
    }

    public static Factory<QuestionCollectionContract.QuestionCollectionView> create(QuestionBankModule module) {
        return new QuestionBankViewFactory(module);
    }

    public QuestionCollectionContract.QuestionCollectionView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
