/*
 * Turns a MyFaultsModule into a Factory for QuestionListView. Each get() delegates to the module's
 * provideView().
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFaultsViewFactory implements Factory<QuestionListContract.QuestionListView> {
    private final MyFaultsModule myFaultsModule;

    public MyFaultsViewFactory(
            MyFaultsModule myFaultsModule) {
        // Checked only under enabled assertions. A null module otherwise surfaces as
        // NullPointerException in get().
        assert myFaultsModule != null;
        this.myFaultsModule = myFaultsModule;
    }

    @Override
    public QuestionListContract.QuestionListView get() {
        // Each call reads the view again rather than caching it. A null view raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                myFaultsModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuestionListContract.QuestionListView> create(MyFaultsModule myFaultsModule) {
        return new MyFaultsViewFactory(myFaultsModule);
    }
}
