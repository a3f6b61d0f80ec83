/*
 * Implements AppComponent with a builder that requires an AppModule. At construction, initialize
 * wraps AppApplicationFactory in a caching provider, so getApplication returns one BaseApplication
 * per component instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.AppApplicationFactory;
import com.lorriro.tiku.module.AppModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached provider: the first get creates the application, and every later call returns that same
   * object.
   */
  private Provider<BaseApplication> applicationProvider;

  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {

    this.applicationProvider = dagger.internal.DoubleCheck.provider(AppApplicationFactory.create(builder.appModule));
  }

  @Override
  public BaseApplication getApplication() {
    return applicationProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    /**
     * Throws IllegalStateException if appModule was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException, and a repeat call replaces the earlier module.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
