/*
 * Holds the BaseActivity given at construction and provides that same instance.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.Provides;

public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the stored reference each call and never creates a new activity.
     */
    @Provides
    BaseActivity provideActivity() {
        return activity;
    }
}
