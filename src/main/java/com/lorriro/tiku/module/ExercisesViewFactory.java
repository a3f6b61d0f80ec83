/*
 * Exposes ExercisesModule.provideView() as a Factory; each get() yields the module's stored view,
 * the same reference every time, or throws NullPointerException if it is null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.contract.ExercisesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExercisesViewFactory implements Factory<ExercisesContract.ExercisesView> {
    private final ExercisesModule module;

    public ExercisesViewFactory(ExercisesModule module) {
        // Enforced only with assertions enabled; otherwise a null module fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ExercisesContract.ExercisesView get() {
        return provideView();
    }

    public static Factory<ExercisesContract.ExercisesView> create(ExercisesModule module) {
        return new ExercisesViewFactory(module);
    }

    public ExercisesContract.ExercisesView provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
