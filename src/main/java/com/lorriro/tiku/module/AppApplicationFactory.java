/*
 * Adapts AppModule to Dagger's Factory: get() delegates to provideApplication(), which returns the
 * module's BaseApplication or throws NullPointerException on null.
 */
package com.lorriro.tiku.module;

import com.lorriro.tiku.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppApplicationFactory implements Factory<BaseApplication> {
    private final AppModule module;

    public AppApplicationFactory(AppModule module) {
        // Runs only with assertions enabled; otherwise a null module fails later, on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return provideApplication();
    }

    public static Factory<BaseApplication> create(AppModule aModule) {
        return new AppApplicationFactory(aModule);
    }

    public BaseApplication provideApplication() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
