/*
 * Assembles the dependencies of ExercisesAnalysisActivity. The builder gathers an ActivityModule,
 * an ExercisesAnalysisModule and an AppComponent, and the constructor's initialize builds the
 * providers in dependency order, ending in an AnalysisPresenter. Data flows from the activity and
 * application into ExercisesAnalysisModel, then through the module into the contract model. That
 * model and the module's view then feed the presenter. All providers but the application one are
 * wrapped in DoubleCheck, so each object is created at most once per component instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.ExercisesAnalysisModelFactory;
import com.lorriro.tiku.module.ExercisesAnalysisModule;
import com.lorriro.tiku.module.ExercisesAnalysisViewFactory;
import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.model.ExercisesAnalysisModel;
import com.lorriro.tiku.mvp.model.ExercisesAnalysisModel_Factory;
import com.lorriro.tiku.mvp.presenter.AnalysisPresenter;
import com.lorriro.tiku.mvp.presenter.AnalysisPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerExercisesAnalysisComponent implements ExercisesAnalysisInjector {
  private Provider<BaseActivity> activityProvider;

  /**
   * Concrete model, built once from the cached activity and the application.
   */
  private Provider<ExercisesAnalysisModel> exercisesAnalysisModelProvider;

  /**
   * Contract-typed model that the module's factory derives from the concrete
   * ExercisesAnalysisModel.
   */
  private Provider<AnalysisContract.AnalysisModel>
      dataSourceProvider;

  /**
   * Cached provider of the AnalysisView that the module supplies.
   */
  private Provider<AnalysisContract.AnalysisView> serviceProvider;

  private Provider<AnalysisPresenter> presenterProvider;

  private MembersInjector<ExercisesAnalysisActivity> membersInjector;

  private Provider<BaseApplication> applicationProvider;

  private DaggerExercisesAnalysisComponent(ExercisesAnalysisComponentBuilder builder) {
    // Enforced only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static ExercisesAnalysisComponentBuilder builder() {
    return new ExercisesAnalysisComponentBuilder();
  }

  private void initialize(final ExercisesAnalysisComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Each get calls the AppComponent afresh; a null result becomes a NullPointerException
    // carrying the message below.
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

    // Reads applicationProvider as assigned just above; reordering these statements would hand the
    // factory a null provider.
    this.exercisesAnalysisModelProvider =
        dagger.internal.DoubleCheck.provider(ExercisesAnalysisModel_Factory.create(activityProvider, applicationProvider));

    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(ExercisesAnalysisModelFactory.create(builder.exercisesAnalysisModule, exercisesAnalysisModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(ExercisesAnalysisViewFactory.create(builder.exercisesAnalysisModule));

    // Positional arguments: activity, application, data source, view; their order must match
    // AnalysisPresenterFactory.create, and the presenter's own members are left uninjected by
    // noOp.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            AnalysisPresenterFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                activityProvider,
                applicationProvider,
                dataSourceProvider,
                serviceProvider));

    // The injector holds presenterProvider, so the presenter is created lazily when the injector
    // asks for it.
    this.membersInjector = ExercisesAnalysisActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ExercisesAnalysisActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class ExercisesAnalysisComponentBuilder {
    private ActivityModule activityModule;

    private ExercisesAnalysisModule exercisesAnalysisModule;

    private AppComponent appComponent;

    private ExercisesAnalysisComponentBuilder() {}

    /**
     * The first missing piece, checked in the order activity module, analysis module, app
     * component, raises IllegalStateException naming its type.
     */
    public ExercisesAnalysisInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (exercisesAnalysisModule == null) {
        throw new IllegalStateException(
            ExercisesAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExercisesAnalysisComponent(this);
    }

    /**
     * Setters reject null with NullPointerException and return this; calling one twice keeps the
     * last value.
     */
    public ExercisesAnalysisComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ExercisesAnalysisComponentBuilder exercisesAnalysisModule(ExercisesAnalysisModule exercisesAnalysisModule) {
      this.exercisesAnalysisModule = Preconditions.checkNotNull(exercisesAnalysisModule);
      return this;
    }

    public ExercisesAnalysisComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
