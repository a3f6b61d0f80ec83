/*
 * Builds what QuestionBankActivity needs: a QuestionCollectionPresenter fed by a
 * QuestionBankModel, the QuestionCollection contract model and view, the activity and the
 * application. The builder gathers an ActivityModule, a QuestionBankModule and an AppComponent,
 * build rejects any that are missing, and initialize links the providers in dependency order.
 * inject then passes the presenter to the activity through the generated members injector.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.QuestionBankModelFactory;
import com.lorriro.tiku.module.QuestionBankModule;
import com.lorriro.tiku.module.QuestionBankViewFactory;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;
import com.lorriro.tiku.mvp.model.QuestionBankModel;
import com.lorriro.tiku.mvp.model.QuestionBankModel_Factory;
import com.lorriro.tiku.mvp.presenter.QuestionCollectionPresenter;
import com.lorriro.tiku.mvp.presenter.QuestionCollectionPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a QuestionBankActivity with its QuestionCollectionPresenter. Cached providers live as
 * long as this component object, so one component serves one activity.
 */
public final class DaggerQuestionBankComponent implements QuestionBankComponent {
  private Provider<BaseActivity> baseActivityProvider;
  private Provider<BaseApplication> baseApplicationProvider;
  private Provider<QuestionBankModel> questionBankModelProvider;
  /**
   * Holds the QuestionCollectionContract model that the module builds from the concrete
   * QuestionBankModel.
   */
  private Provider<QuestionCollectionContract.QuestionCollectionModel> questionBankViewProvider;
  /**
   * Holds the QuestionCollectionContract view supplied by the module.
   */
  private Provider<QuestionCollectionContract.QuestionCollectionView> questionBankPresenterProvider;
  /**
   * Holds the QuestionCollectionPresenter that is injected into the activity.
   */
  private Provider<QuestionCollectionPresenter> questionBankInteractorProvider;
  private MembersInjector<QuestionBankActivity> questionBankMembersInjector;

  /**
   * Reached only through build(), which has already confirmed the module fields are set.
   */
  private DaggerQuestionBankComponent(QuestionBankComponentBuilder builder) {
    // Active only with JVM assertions enabled; build() never passes null in any case.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with all inputs unset.
   */
  public static QuestionBankComponentBuilder builder() {
    return new QuestionBankComponentBuilder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the provider object
   * passed to it. Moving a line above its inputs would capture null.
   */
  private void initialize(final QuestionBankComponentBuilder builder) {

    // Cached, so the model and the presenter receive the same activity.
    this.baseActivityProvider =
        DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Uncached: each get() asks the app component again, and a null result throws
    // NullPointerException.
    this.baseApplicationProvider =
        new Factory<BaseApplication>() {
          // Read from the builder once, during initialize; later changes to the builder do not
          // reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseApplication get() {
            // The message travels with the NullPointerException raised when getApplication()
            // returns null.
            return Preconditions.checkNotNull(
                appComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached, so the contract model wraps one QuestionBankModel built from the shared activity and
    // the application provider.
    this.questionBankModelProvider =
        DoubleCheck.provider(QuestionBankModel_Factory.create(baseActivityProvider, baseApplicationProvider));

    // Reads the module directly; build() has already ensured it is non-null.
    this.questionBankViewProvider =
        DoubleCheck.provider(
            QuestionBankModelFactory.create(builder.questionBankModule, questionBankModelProvider));

    // Needs only the module, so resolving the view never touches the activity or the application.
    this.questionBankPresenterProvider =
        DoubleCheck.provider(QuestionBankViewFactory.create(builder.questionBankModule));

    // noOp means the presenter has no field injection; all its inputs arrive through these
    // providers.
    this.questionBankInteractorProvider =
        DoubleCheck.provider(
            QuestionCollectionPresenterFactory.create(
            MembersInjectors.noOp(),
            baseActivityProvider,
            baseApplicationProvider,
            questionBankViewProvider,
            questionBankPresenterProvider));

    // Assigned last because it takes the presenter provider.
    this.questionBankMembersInjector =
        QuestionBankActivity_MembersInjector.create(questionBankInteractorProvider);
  }

  /**
   * The first call creates the presenter; later calls on the same component reuse it.
   */
  @Override
  public void inject(QuestionBankActivity activity) {
    questionBankMembersInjector.injectMembers(activity);
  }

  public static final class QuestionBankComponentBuilder {
    /**
     * All three stay null until their setters run.
     */
    private QuestionBankModule questionBankModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private QuestionBankComponentBuilder() {}

    /**
     * Fails with IllegalStateException for the first unset input: activity module, then
     * question-bank module, then app component.
     */
    public DaggerQuestionBankComponent build() {
      // build() returns the concrete DaggerQuestionBankComponent rather than the interface, so
      // callers can hold either type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (questionBankModule == null) {
        throw new IllegalStateException(QuestionBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call returns a new component with its own cached presenter, model and view; the
      // modules are shared between them.
      return new DaggerQuestionBankComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, not at build time.
     */
    public QuestionBankComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public QuestionBankComponentBuilder questionBankModule(QuestionBankModule questionBankModule) {
      // Follows the same null rule as activityModule(); a second call replaces the stored module.
      this.questionBankModule = Preconditions.checkNotNull(questionBankModule);
      return this;
    }

    public QuestionBankComponentBuilder appComponent(AppComponent appComponent) {
      // The application is not requested from this app component until a provider first needs it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
