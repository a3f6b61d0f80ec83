/*
 * Contract with one method that takes a PeriodActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivity;

public interface PeriodComponent {

    void inject(PeriodActivity activity);
}
