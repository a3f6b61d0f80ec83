/*
 * Contract that exposes the BaseApplication to the activity components that depend on it.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;

public interface AppComponent {

    BaseApplication getApplication();

}
