/*
 * Dagger factory that turns the module's provideModel binding into a Factory. A component can then
 * hand out the contract type QuestionListContract.QuestionListModel while a separate provider
 * builds the concrete MyFaultsModel. The constructor and create only store their two inputs. All
 * work happens in get(), which pulls a model, passes it through the module and null-checks the
 * result.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.model.MyFaultsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a MyFaultsModel as QuestionListContract.QuestionListModel. Every get() asks
 * modelProvider again, so sharing depends on that provider.
 */
public final class MyFaultsModelFactory
        implements Factory<QuestionListContract.QuestionListModel> {
    private final MyFaultsModule myFaultsModule;

    private final Provider<MyFaultsModel> modelProvider;

    public MyFaultsModelFactory(
            MyFaultsModule myFaultsModule,
            Provider<MyFaultsModel> modelProvider) {
        // Asserts only run when enabled. Otherwise nulls fail on the first get().
        assert myFaultsModule != null;
        this.myFaultsModule = myFaultsModule;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    @Override
    public QuestionListContract.QuestionListModel get() {
        // The provider is called before provideModel, so an exception while building the model
        // surfaces before the module runs.
        return Preconditions.checkNotNull(
                myFaultsModule.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuestionListContract.QuestionListModel> create(
            MyFaultsModule myFaultsModule,
            Provider<MyFaultsModel> modelProvider) {
        return new MyFaultsModelFactory(myFaultsModule, modelProvider);
    }
}
