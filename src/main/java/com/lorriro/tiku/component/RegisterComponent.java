/*
 * Contract with one method that takes a RegisterActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.account.RegisterActivity;

public interface RegisterComponent {

    void inject(RegisterActivity activity);

}
