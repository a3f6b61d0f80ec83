/*
 * Declares one inject method that receives an ExercisesActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesActivity;

public interface ExercisesInjector {
    void inject(ExercisesActivity activity);
}
