/*
 * Declares one inject method that receives a FindPasswordActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.account.FindPasswordActivity;

public interface FindPasswordInjector {
    void inject(FindPasswordActivity activity);
}
