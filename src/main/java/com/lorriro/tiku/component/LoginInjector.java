/*
 * Declares one inject method that receives a LoginActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;

public interface LoginInjector {
    void inject(LoginActivity activity);
}
