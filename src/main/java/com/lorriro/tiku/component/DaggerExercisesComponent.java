/*
 * Builds the object graph for ExercisesActivity. A builder takes an ActivityModule, an
 * ExercisesModule and an AppComponent, and initialize turns them into providers that lead from
 * activity and application, through ExercisesModel and the module's contract model and view, to an
 * ExercisesPresenter. inject passes the activity to ExercisesMembersInjector, which is built over
 * the presenter provider. Apart from the application provider, each provider caches its first
 * instance for the life of this component object.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.ExercisesModelFactory;
import com.lorriro.tiku.module.ExercisesModule;
import com.lorriro.tiku.module.ExercisesViewFactory;
import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.model.ExercisesModel;
import com.lorriro.tiku.mvp.model.ExercisesModel_Factory;
import com.lorriro.tiku.mvp.presenter.ExercisesPresenter;
import com.lorriro.tiku.mvp.presenter.ExercisesPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerExercisesComponent implements ExercisesInjector {
  /**
   * Shared, cached activity handed to both the model and the presenter.
   */
  private Provider<BaseActivity> activityProvider;

  private Provider<ExercisesModel> exercisesModelProvider;

  /**
   * Contract view of the model, produced by the module from the cached ExercisesModel.
   */
  private Provider<ExercisesContract.ExercisesModel>
      dataSourceProvider;

  /**
   * Cached ExercisesView obtained from the module.
   */
  private Provider<ExercisesContract.ExercisesView> serviceProvider;

  private Provider<ExercisesPresenter> presenterProvider;

  private MembersInjector<ExercisesActivity> membersInjector;

  private Provider<BaseApplication> applicationProvider;

  private DaggerExercisesComponent(ExercisesComponentBuilder builder) {
    // Checked only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static ExercisesComponentBuilder builder() {
    return new ExercisesComponentBuilder();
  }

  private void initialize(final ExercisesComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Uncached bridge to the AppComponent: every get calls getApplication and turns a null result
    // into a NullPointerException.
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

    // Must follow the applicationProvider assignment, since the provider objects are read at this
    // point rather than later.
    this.exercisesModelProvider =
        dagger.internal.DoubleCheck.provider(ExercisesModel_Factory.create(activityProvider, applicationProvider));

    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(ExercisesModelFactory.create(builder.exercisesModule, exercisesModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(ExercisesViewFactory.create(builder.exercisesModule));

    // Arguments go in the order activity, application, data source, view, matching
    // ExercisesPresenterFactory.create; noOp skips member injection on the presenter itself.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ExercisesPresenterFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                activityProvider,
                applicationProvider,
                dataSourceProvider,
                serviceProvider));

    // Assigned last because it depends on presenterProvider being set.
    this.membersInjector = ExercisesMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ExercisesActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class ExercisesComponentBuilder {
    private ActivityModule activityModule;

    private ExercisesModule exercisesModule;

    private AppComponent appComponent;

    private ExercisesComponentBuilder() {}

    /**
     * Returns the component only when all three parts are set; otherwise IllegalStateException
     * names the first missing one.
     */
    public ExercisesInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (exercisesModule == null) {
        throw new IllegalStateException(ExercisesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExercisesComponent(this);
    }

    /**
     * Null is rejected with NullPointerException; each setter returns the builder so calls can be
     * chained.
     */
    public ExercisesComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ExercisesComponentBuilder exercisesModule(
        ExercisesModule exercisesModule) {
      this.exercisesModule = Preconditions.checkNotNull(exercisesModule);
      return this;
    }

    public ExercisesComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
