/*
 * Wires the register screen's object graph and injects it into a RegisterActivity. build() checks
 * that the activity module, register module and app component were all set, the constructor runs
 * initialize() to chain the providers, and inject() hands off to a members injector that reads the
 * presenter provider. The activity, model, contract model, contract view and presenter are each
 * created at most once per component through DoubleCheck. All three builder setters must be called
 * before build(), and inject() is only reachable on a built component.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.RegisterModelFactory;
import com.lorriro.tiku.module.RegisterModule;
import com.lorriro.tiku.module.RegisterViewFactory;
import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.model.RegisterModel;
import com.lorriro.tiku.mvp.model.RegisterModel_Factory;
import com.lorriro.tiku.mvp.presenter.RegisterPresenter;
import com.lorriro.tiku.mvp.presenter.RegisterPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.account.RegisterActivity;
import com.lorriro.tiku.mvp.view.activity.account.RegisterActivityMembersInjector;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a RegisterActivity with its RegisterPresenter. Cached instances are per component
 * object, so a fresh activity needs a fresh component.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Assigned only in initialize() and never changed afterwards, so the wiring is fixed once the
   * component exists.
   */
  private Provider<BaseActivity> baseActivityProvider;
  private Provider<BaseApplication> baseApplicationProvider;
  private Provider<RegisterModel> registerModelProvider;
  /**
   * Holds the RegisterContract.RegisterModel made by RegisterModelFactory from RegisterModule and
   * registerModelProvider.
   */
  private Provider<RegisterContract.RegisterModel> registerViewProvider;
  /**
   * Holds the RegisterContract.RegisterView, supplied by RegisterViewFactory from the module
   * alone.
   */
  private Provider<RegisterContract.RegisterView> registerPresenterProvider;
  /**
   * Holds the RegisterPresenter that the activity finally receives.
   */
  private Provider<RegisterPresenter> registerInteractorProvider;
  /**
   * Reads registerInteractorProvider on each injection.
   */
  private MembersInjector<RegisterActivity> registerMembersInjector;

  /**
   * Only build() reaches this, after all required inputs are checked.
   */
  private DaggerRegisterComponent(RegisterComponentBuilder builder) {
    // Checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static RegisterComponentBuilder builder() {
    return new RegisterComponentBuilder();
  }

  /**
   * Each provider must exist before it is passed to a later factory, since factories keep the
   * provider reference they were given.
   */
  private void initialize(final RegisterComponentBuilder builder) {

    // Cached so the model and the presenter see one activity.
    this.baseActivityProvider =
        DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Not cached; each get() queries the app component, and null throws NullPointerException.
    this.baseApplicationProvider =
        new Factory<BaseApplication>() {
          // Captured once here, so later changes to the builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseApplication get() {
            return Preconditions.checkNotNull(
                appComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built at most once per component, from the cached activity and the application looked up
    // when the model is first needed.
    this.registerModelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(baseActivityProvider, baseApplicationProvider));

    this.registerViewProvider =
        DoubleCheck.provider(
            RegisterModelFactory.create(builder.registerModule, registerModelProvider));

    this.registerPresenterProvider =
        DoubleCheck.provider(RegisterViewFactory.create(builder.registerModule));

    // No member injection for the presenter (noOp); its four dependencies come from these
    // providers.
    this.registerInteractorProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                MembersInjectors.noOp(),
                baseActivityProvider,
                baseApplicationProvider,
                registerViewProvider,
                registerPresenterProvider));

    // Left uncached: it holds no instance itself, only the presenter provider it reads.
    this.registerMembersInjector =
        RegisterActivityMembersInjector.create(registerInteractorProvider);
  }

  /**
   * The presenter is created on the first injection and reused after that.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three inputs until build(); each setter may be called again to replace its value.
   */
  public static final class RegisterComponentBuilder {
    private RegisterModule registerModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to get one.
     */
    private RegisterComponentBuilder() {}

    /**
     * Throws IllegalStateException for the first missing input, in the order activity module,
     * register module, app component.
     */
    public RegisterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during construction, so building again from it yields a second
      // component with its own caches.
      return new DaggerRegisterComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException.
     */
    public RegisterComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public RegisterComponentBuilder setRegisterModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public RegisterComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
