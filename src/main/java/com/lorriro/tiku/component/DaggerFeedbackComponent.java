/*
 * Connects FeedbackActivity to a FeedbackPresenter. A builder collects an ActivityModule, a
 * FeedbackModule and an AppComponent and checks each is present. initialize then builds providers
 * in dependency order from the activity and application, through FeedbackModel and the module's
 * contract model and view, to the presenter. inject hands the activity to
 * FeedbackActivityMembersInjector, which is built over the presenter provider. All providers
 * except the application one cache their first result per component instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.FeedbackModelFactory;
import com.lorriro.tiku.module.FeedbackModule;
import com.lorriro.tiku.module.FeedbackViewFactory;
import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.presenter.FeedbackPresenter;
import com.lorriro.tiku.mvp.presenter.FeedbackPresenter_Factory;
import com.lorriro.tiku.mvp.model.FeedbackModel;
import com.lorriro.tiku.mvp.model.FeedbackModel_Factory;
import com.lorriro.tiku.mvp.view.activity.account.FeedbackActivity;
import com.lorriro.tiku.mvp.view.activity.account.FeedbackActivityMembersInjector;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackInjector {
  /**
   * Cached, so the model and the presenter see the same activity object.
   */
  private Provider<BaseActivity> activityProvider;

  private Provider<FeedbackModel> feedbackModelProvider;

  /**
   * Contract-typed model derived by the module from the cached FeedbackModel.
   */
  private Provider<FeedbackContract.FeedbackModel> dataSourceProvider;

  /**
   * Cached FeedbackView supplied by the module.
   */
  private Provider<FeedbackContract.FeedbackView> serviceProvider;

  private Provider<FeedbackPresenter> presenterProvider;

  private MembersInjector<FeedbackActivity> membersInjector;

  private Provider<BaseApplication> applicationProvider;

  private DaggerFeedbackComponent(FeedbackComponentBuilder builder) {
    // Evaluated only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static FeedbackComponentBuilder builder() {
    return new FeedbackComponentBuilder();
  }

  private void initialize(final FeedbackComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Not cached: each get queries the AppComponent and throws NullPointerException if it returns
    // null.
    this.applicationProvider =
        new Factory<BaseApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseApplication get() {
            return Preconditions.checkNotNull(
                appComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after applicationProvider is set, since its current value is passed in here.
    this.feedbackModelProvider =
        dagger.internal.DoubleCheck.provider(FeedbackModel_Factory.create(activityProvider, applicationProvider));

    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(FeedbackModelFactory.create(builder.feedbackModule, feedbackModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(FeedbackViewFactory.create(builder.feedbackModule));

    // Positional order: activity, application, data source, view, as
    // FeedbackPresenter_Factory.create expects; noOp injects nothing into the presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            FeedbackPresenter_Factory.create(
                dagger.internal.MembersInjectors.noOp(),
                activityProvider,
                applicationProvider,
                dataSourceProvider,
                serviceProvider));

    // Must be created after presenterProvider is assigned.
    this.membersInjector = FeedbackActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class FeedbackComponentBuilder {
    private ActivityModule activityModule;

    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private FeedbackComponentBuilder() {}

    /**
     * Throws IllegalStateException for the first missing part, checking the activity module, then
     * the feedback module, then the app component.
     */
    public FeedbackInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public FeedbackComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null throws NullPointerException, and a repeat call overwrites the stored module.
     */
    public FeedbackComponentBuilder feedbackModule(
        FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public FeedbackComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
