/*
 * Contract with one method that takes a PersonalInfoActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;

public interface PersonalInfoComponent {

    void inject(PersonalInfoActivity activity);

}
