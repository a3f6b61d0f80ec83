/*
 * Declares one inject method that receives a FinishExerciseActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.exercise.FinishExerciseActivity;

public interface FinishExerciseInjector {
    void inject(FinishExerciseActivity activity);
}
