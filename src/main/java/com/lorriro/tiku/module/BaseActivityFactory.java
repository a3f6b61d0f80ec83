/*
 * Exposes ActivityModule.provideActivity() as a Factory<BaseActivity>; each get() asks the module
 * again, and a null result raises NullPointerException with the fixed message.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityFactory implements Factory<BaseActivity> {
    private final ActivityModule module;

    public BaseActivityFactory(ActivityModule module) {
        // Enforced only when assertions are enabled; a null module otherwise fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseActivity get() {
        return provideActivity();
    }

    public static Factory<BaseActivity> create(ActivityModule aModule) {
        return new BaseActivityFactory(aModule);
    }

    public BaseActivity provideActivity() {
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
