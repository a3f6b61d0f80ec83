/*
 * Declares one inject method that receives a FaultDetailActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.faults.FaultDetailActivity;

public interface FaultDetailInjector {
    void inject(FaultDetailActivity activity);
}
