/*
 * Turns FinishExerciseModule.provideView() into a Factory for ExercisesResultView; each get() asks
 * the module again and receives its single stored view, or throws NullPointerException if that
 * view is null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishExerciseViewFactory implements Factory<ExercisesResultContract.ExercisesResultView> {
    private final FinishExerciseModule module;

    public FinishExerciseViewFactory(FinishExerciseModule module) {
        // Checked only with assertions enabled; a null module otherwise fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ExercisesResultContract.ExercisesResultView get() {
        return provideView();
    }

    public static Factory<ExercisesResultContract.ExercisesResultView> create(FinishExerciseModule module) {
        return new FinishExerciseViewFactory(module);
    }

    public ExercisesResultContract.ExercisesResultView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
