/*
 * Declares one inject method that receives an EditProfileActivity.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;

public interface EditProfileInjector {
    void inject(EditProfileActivity activity);
}
