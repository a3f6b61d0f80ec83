/*
 * Contract with one method that takes a ModifyPasswordActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.account.ModifyPasswordActivity;

public interface ModifyPasswordComponent {

    void inject(ModifyPasswordActivity activity);
}
