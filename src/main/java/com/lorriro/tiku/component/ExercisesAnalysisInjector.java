/*
 * Declares one inject method that receives an ExercisesAnalysisActivity.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivity;

public interface ExercisesAnalysisInjector {
    void inject(ExercisesAnalysisActivity activity);
}
