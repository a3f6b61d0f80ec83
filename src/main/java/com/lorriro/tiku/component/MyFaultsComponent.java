/*
 * Contract with one method that takes a MyFaultsActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.faults.MyFaultsActivity;

public interface MyFaultsComponent {
    void inject(MyFaultsActivity activity);
}
