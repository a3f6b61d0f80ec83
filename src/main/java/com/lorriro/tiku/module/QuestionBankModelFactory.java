/*
 * Supplies QuestionCollectionContract.QuestionCollectionModel: each get() takes a
 * QuestionBankModel from modelProvider, passes it through QuestionBankModule.provideModel() and
 * null-checks the result; nothing is cached, so reuse rests on modelProvider.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;
import com.lorriro.tiku.mvp.model.QuestionBankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionBankModelFactory implements Factory<QuestionCollectionContract.QuestionCollectionModel> {
    private final Provider<QuestionBankModel> modelProvider;
    private final QuestionBankModule module;

    public QuestionBankModelFactory(QuestionBankModule module, Provider<QuestionBankModel> modelProvider) {
        // Enforced only with assertions enabled; null arguments otherwise fail inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public QuestionCollectionContract.QuestionCollectionModel get() {
        return provideModel();
    }

    public static Factory<QuestionCollectionContract.QuestionCollectionModel> create(QuestionBankModule module, Provider<QuestionBankModel> modelProvider) {
        return new QuestionBankModelFactory(module, modelProvider);
    }

    public QuestionCollectionContract.QuestionCollectionModel provideModel() {
        // Example: with a provider that builds a new QuestionBankModel per call, two get() calls
        // return two distinct models; a null result throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
