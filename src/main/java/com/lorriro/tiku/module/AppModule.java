/*
 * Holds the BaseApplication passed to its constructor and returns that same reference from
 * provideApplication() on every call, null included.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.app.BaseApplication;

import dagger.Provides;

public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    BaseApplication provideApplication() {
        return application;
    }
}
