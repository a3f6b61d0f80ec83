/*
 * Turns ExercisesAnalysisModule.provideView() into a Factory; get() asks the module again each
 * time and receives the view stored at construction, and a null view is rejected with
 * NullPointerException.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.AnalysisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExercisesAnalysisViewFactory implements Factory<AnalysisContract.AnalysisView> {
    private final ExercisesAnalysisModule module;

    public ExercisesAnalysisViewFactory(ExercisesAnalysisModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AnalysisContract.AnalysisView get() {
        return provideView();
    }

    public static Factory<AnalysisContract.AnalysisView> create(ExercisesAnalysisModule module) {
        return new ExercisesAnalysisViewFactory(module);
    }

    public AnalysisContract.AnalysisView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
