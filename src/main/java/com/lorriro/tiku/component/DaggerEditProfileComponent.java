/*
 * Wires the edit-profile screen. A builder collects an ActivityModule, an EditProfileModule and an
 * AppComponent. initialize then chains providers from activity and application, through the model
 * and the view, to a SaveProfilePresenter. inject hands the activity to
 * EditProfileMembersInjector, which is built over that presenter provider. Every provider except
 * the application one caches its first result, so within one component instance each object is
 * built at most once and all of them share one activity.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.EditProfileModelFactory;
import com.lorriro.tiku.module.EditProfileModule;
import com.lorriro.tiku.module.EditProfileViewFactory;
import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.model.EditProfileModel;
import com.lorriro.tiku.mvp.model.EditProfileModel_Factory;
import com.lorriro.tiku.mvp.presenter.SaveProfilePresenter;
import com.lorriro.tiku.mvp.presenter.SaveProfilePresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEditProfileComponent implements EditProfileInjector {
  /**
   * Cached, so the model and the presenter receive the same BaseActivity from this component.
   */
  private Provider<BaseActivity> activityProvider;

  private Provider<EditProfileModel> editProfileModelProvider;

  private Provider<EditProfileContract.EditProfileModel> editProfileServiceProvider;

  private Provider<EditProfileContract.EditProfileView> editProfileViewProvider;

  private Provider<SaveProfilePresenter> presenterProvider;

  private MembersInjector<EditProfileActivity> membersInjector;

  private Provider<BaseApplication> applicationProvider;

  private DaggerEditProfileComponent(EditProfileComponentBuilder builder) {
    // Only checked when assertions are enabled; build is the one shown caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static EditProfileComponentBuilder builder() {
    return new EditProfileComponentBuilder();
  }

  private void initialize(final EditProfileComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));

    // Not cached: each get asks the AppComponent again, and it throws NullPointerException with
    // the message below if that call returns null.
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

    // Must come after applicationProvider is assigned, because the field's current value is passed
    // here; moving this earlier would pass null.
    this.editProfileModelProvider =
        dagger.internal.DoubleCheck.provider(EditProfileModel_Factory.create(activityProvider, applicationProvider));

    // Contract-typed model produced by the module's factory from the concrete EditProfileModel
    // above.
    this.editProfileServiceProvider =
        dagger.internal.DoubleCheck.provider(EditProfileModelFactory.create(builder.editProfileModule, editProfileModelProvider));

    this.editProfileViewProvider =
        dagger.internal.DoubleCheck.provider(EditProfileViewFactory.create(builder.editProfileModule));

    // Arguments are positional: activity, application, model, then view. Their order must match
    // SaveProfilePresenterFactory.create.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SaveProfilePresenterFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                activityProvider,
                applicationProvider,
                editProfileServiceProvider,
                editProfileViewProvider));

    // Built last because it captures presenterProvider, which must already be assigned.
    this.membersInjector = EditProfileMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates entirely to the members injector; anything it reads from presenterProvider is this
   * component's single cached presenter.
   */
  @Override
  public void inject(EditProfileActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class EditProfileComponentBuilder {
    private ActivityModule activityModule;

    private EditProfileModule editProfileModule;

    private AppComponent appComponent;

    private EditProfileComponentBuilder() {}

    /**
     * Checks the activity module, then the edit-profile module, then the app component, and
     * reports only the first one missing with IllegalStateException.
     */
    public EditProfileInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (editProfileModule == null) {
        throw new IllegalStateException(EditProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProfileComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining; a
     * repeat call replaces the earlier value.
     */
    public EditProfileComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public EditProfileComponentBuilder editProfileModule(EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public EditProfileComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
