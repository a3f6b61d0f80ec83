/*
 * Dagger factory exposing PersonalInfoContract.PersonalInfoModel as the result of
 * PersonalInfoModule.provideModel applied to a PersonalInfoModel from modelProvider. Only get()
 * does work: it obtains the model, lets the module return it under the contract type, and rejects
 * a null with Dagger's Preconditions.checkNotNull. The stored module and provider are final, so
 * one factory always uses the same pair.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.model.PersonalInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a PersonalInfoModel as PersonalInfoContract.PersonalInfoModel. Every get() queries
 * modelProvider again; in DaggerPersonalInfoComponent both this factory and its input are cached.
 */
public final class PersonalInfoModelFactory
        implements Factory<PersonalInfoContract.PersonalInfoModel> {
    private final PersonalInfoModule personalInfoModule;

    private final Provider<PersonalInfoModel> modelProvider;

    public PersonalInfoModelFactory(
            PersonalInfoModule personalInfoModule,
            Provider<PersonalInfoModel> modelProvider) {
        // Active only with assertions enabled. Otherwise a null argument fails on get().
        assert personalInfoModule != null;
        this.personalInfoModule = personalInfoModule;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Throws NullPointerException if provideModel returns null.
     */
    @Override
    public PersonalInfoContract.PersonalInfoModel get() {
        // The message states the rule being enforced: the module method is not marked @Nullable,
        // so a null result is treated as a programming error.
        return Preconditions.checkNotNull(
                personalInfoModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalInfoContract.PersonalInfoModel> create(
            PersonalInfoModule personalInfoModule,
            Provider<PersonalInfoModel> modelProvider) {
        return new PersonalInfoModelFactory(personalInfoModule, modelProvider);
    }
}
