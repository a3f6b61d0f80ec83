/*
 * Creates the object graph for PersonalInfoActivity. A builder takes an ActivityModule, a
 * PersonalInfoModule and an AppComponent, build verifies all three, and the constructor runs
 * initialize. There, the activity and application providers feed PersonalInfoModel, the module
 * wraps it into the contract's PersonalInfoModel and also supplies the contract's view, and these
 * four go into the PersonalInfoPresenter. inject applies the activity's members injector, which
 * takes its presenter from that chain.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.PersonalInfoModelFactory;
import com.lorriro.tiku.module.PersonalInfoModule;
import com.lorriro.tiku.module.PersonalInfoViewFactory;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.model.PersonalInfoModel;
import com.lorriro.tiku.mvp.model.PersonalInfoModel_Factory;
import com.lorriro.tiku.mvp.presenter.PersonalInfoPresenter;
import com.lorriro.tiku.mvp.presenter.PersonalInfoPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PersonalInfoActivity with its presenter. Cached providers hold one instance per
 * component object, so each activity needs its own component.
 */
public final class DaggerPersonalInfoComponent implements PersonalInfoComponent {
  private Provider<BaseActivity> baseActivityProvider;
  private Provider<BaseApplication> baseApplicationProvider;
  private Provider<PersonalInfoModel> personalInfoModelProvider;
  /**
   * Holds the PersonalInfoContract.PersonalInfoModel that the module builds from the concrete
   * model.
   */
  private Provider<PersonalInfoContract.PersonalInfoModel> personalInfoViewProvider;
  /**
   * Holds the PersonalInfoContract.PersonalInfoView taken from the module.
   */
  private Provider<PersonalInfoContract.PersonalInfoView> personalInfoPresenterProvider;
  /**
   * Holds the PersonalInfoPresenter that is handed to each injected activity.
   */
  private Provider<PersonalInfoPresenter> personalInfoInteractorProvider;
  /**
   * Writes the presenter from personalInfoInteractorProvider into the activity.
   */
  private MembersInjector<PersonalInfoActivity> personalInfoMembersInjector;

  /**
   * Only build() calls this, after all three inputs are checked as set. That lets initialize read
   * the builder fields without null checks.
   */
  private DaggerPersonalInfoComponent(PersonalInfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder on each call; set all three inputs before build().
   */
  public static PersonalInfoComponentBuilder builder() {
    return new PersonalInfoComponentBuilder();
  }

  /**
   * Order matters. Each factory keeps the provider object it is given, so a provider must be
   * assigned before any later line that passes it on; a null field would be captured as null.
   */
  private void initialize(final PersonalInfoComponentBuilder builder) {

    // DoubleCheck caches the first result, so the model and the presenter share one activity
    // instance.
    this.baseActivityProvider =
        DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Not cached: every get() asks the app component again. A null application fails at once with
    // NullPointerException.
    this.baseApplicationProvider =
        new Factory<BaseApplication>() {
          // Copied from the builder while initialize runs, so replacing the builder's app
          // component afterward has no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseApplication get() {
            // The message is carried by the NullPointerException thrown when getApplication()
            // returns null.
            return Preconditions.checkNotNull(
                appComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached, so the contract model always wraps this single PersonalInfoModel; it receives the
    // shared activity and the uncached application provider.
    this.personalInfoModelProvider =
        DoubleCheck.provider(
            PersonalInfoModel_Factory.create(baseActivityProvider, baseApplicationProvider));

    // Reads the module field, which build() guarantees is non-null.
    this.personalInfoViewProvider =
        DoubleCheck.provider(
            PersonalInfoModelFactory.create(builder.personalInfoModule, personalInfoModelProvider));

    // Depends only on the module, so resolving the view never triggers the activity or application
    // providers.
    this.personalInfoPresenterProvider =
        DoubleCheck.provider(PersonalInfoViewFactory.create(builder.personalInfoModule));

    // The presenter gets no member injection (noOp). Everything it needs comes through the four
    // providers.
    this.personalInfoInteractorProvider =
        DoubleCheck.provider(
            PersonalInfoPresenterFactory.create(
                MembersInjectors.noOp(),
                baseActivityProvider,
                baseApplicationProvider,
                personalInfoViewProvider,
                personalInfoPresenterProvider));

    // Needs personalInfoInteractorProvider, which is why it is assigned last.
    this.personalInfoMembersInjector =
        PersonalInfoActivity_MembersInjector.create(personalInfoInteractorProvider);
  }

  /**
   * The presenter is built lazily on the first injection and reused after that.
   */
  @Override
  public void inject(PersonalInfoActivity activity) {
    personalInfoMembersInjector.injectMembers(activity);
  }

  public static final class PersonalInfoComponentBuilder {
    /**
     * All three fields start null; build() checks them in an order that differs from their
     * declaration order.
     */
    private PersonalInfoModule personalInfoModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private PersonalInfoComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checked in this order: activity
     * module, personal-info module, app component.
     */
    public PersonalInfoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (personalInfoModule == null) {
        throw new IllegalStateException(
            PersonalInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own cached presenter, model and view; the modules
      // are shared.
      return new DaggerPersonalInfoComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so build() only catches setters that
     * were never called.
     */
    public PersonalInfoComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PersonalInfoComponentBuilder setPersonalInfoModule(
        PersonalInfoModule personalInfoModule) {
      // Rejects null immediately; a second call replaces the stored module.
      this.personalInfoModule = Preconditions.checkNotNull(personalInfoModule);
      return this;
    }

    public PersonalInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      // Only stored here; the app component is asked for the application when a provider first
      // needs it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
