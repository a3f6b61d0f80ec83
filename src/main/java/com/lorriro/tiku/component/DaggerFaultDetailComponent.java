/*
 * Supplies FaultDetailActivity with a FaultPresenter. The builder requires an ActivityModule, a
 * FaultDetailModule and an AppComponent. initialize derives the providers in a fixed order:
 * activity, then application, then the concrete FaultDetailModel, then the module's contract model
 * and view, and finally the presenter. inject runs FaultDetailActivity_MembersInjector over the
 * activity using that presenter provider. Every provider except the application bridge is cached,
 * so one component instance yields one model, one view and one presenter.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.FaultDetailModelFactory;
import com.lorriro.tiku.module.FaultDetailModule;
import com.lorriro.tiku.module.FaultDetailViewFactory;
import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.FaultDetailModel;
import com.lorriro.tiku.mvp.model.FaultDetailModel_Factory;
import com.lorriro.tiku.mvp.presenter.FaultPresenter;
import com.lorriro.tiku.mvp.presenter.FaultPresenter_Factory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.faults.FaultDetailActivity;
import com.lorriro.tiku.mvp.view.activity.faults.FaultDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFaultDetailComponent implements FaultDetailInjector {
  private Provider<BaseActivity> activityProvider;

  /**
   * Concrete model built once from the activity and the application.
   */
  private Provider<FaultDetailModel> faultDetailModelProvider;

  /**
   * Contract model that FaultDetailModelFactory derives from the module and the concrete model.
   */
  private Provider<FaultDetailContract.FaultDetailModel>
      dataSourceProvider;

  /**
   * Cached FaultDetailView taken from the module.
   */
  private Provider<FaultDetailContract.FaultDetailView> serviceProvider;

  private Provider<FaultPresenter> presenterProvider;

  private MembersInjector<FaultDetailActivity> membersInjector;

  private Provider<BaseApplication> applicationProvider;

  private DaggerFaultDetailComponent(FaultDetailComponentBuilder builder) {
    // Takes effect only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static FaultDetailComponentBuilder builder() {
    return new FaultDetailComponentBuilder();
  }

  private void initialize(final FaultDetailComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Delegates every get to the AppComponent without caching and fails with NullPointerException
    // if it yields null.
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

    // Relies on applicationProvider already being assigned, because the field value is captured
    // when create is called.
    this.faultDetailModelProvider =
        dagger.internal.DoubleCheck.provider(FaultDetailModel_Factory.create(activityProvider, applicationProvider));

    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(FaultDetailModelFactory.create(builder.faultDetailModule, faultDetailModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(FaultDetailViewFactory.create(builder.faultDetailModule));

    // Order is activity, application, data source, view, matching FaultPresenter_Factory.create;
    // noOp leaves the presenter's own fields untouched.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            FaultPresenter_Factory.create(
                dagger.internal.MembersInjectors.noOp(),
                activityProvider,
                applicationProvider,
                dataSourceProvider,
                serviceProvider));

    // Created after presenterProvider so that it captures a non-null provider.
    this.membersInjector = FaultDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FaultDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class FaultDetailComponentBuilder {
    private ActivityModule activityModule;

    private FaultDetailModule faultDetailModule;

    private AppComponent appComponent;

    private FaultDetailComponentBuilder() {}

    /**
     * Requires all three parts; the first one found unset, in the order below, triggers
     * IllegalStateException.
     */
    public FaultDetailInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (faultDetailModule == null) {
        throw new IllegalStateException(FaultDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaultDetailComponent(this);
    }

    public FaultDetailComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null module throws NullPointerException; otherwise it is stored, replacing any earlier
     * one, and the builder is returned.
     */
    public FaultDetailComponentBuilder faultDetailModule(
        FaultDetailModule faultDetailModule) {
      this.faultDetailModule = Preconditions.checkNotNull(faultDetailModule);
      return this;
    }

    public FaultDetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
