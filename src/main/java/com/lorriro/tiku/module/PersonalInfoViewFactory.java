/*
 * Adapts a PersonalInfoModule to a Factory. Each get() fetches the module's view and rejects a
 * null result.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.PersonalInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoViewFactory implements Factory<PersonalInfoContract.PersonalInfoView> {
    private final PersonalInfoModule personalInfoModule;

    public PersonalInfoViewFactory(
            PersonalInfoModule personalInfoModule) {
        // This check is skipped unless assertions are enabled. A null module then fails at get().
        assert personalInfoModule != null;
        this.personalInfoModule = personalInfoModule;
    }

    @Override
    public PersonalInfoContract.PersonalInfoView get() {
        // No caching, so a later get() calls provideView() again. A null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                personalInfoModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor that returns a new factory over the module.
     */
    public static Factory<PersonalInfoContract.PersonalInfoView> create(PersonalInfoModule personalInfoModule) {
        return new PersonalInfoViewFactory(personalInfoModule);
    }
}
