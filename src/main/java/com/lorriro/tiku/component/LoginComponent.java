/*
 * Wires the login screen. A builder takes an activity module, a login module and the app
 * component, and the resulting component injects a LoginActivity with a presenter built from them.
 * initialize() feeds activity and application into the model, the model into the contract model,
 * and those plus the module's view into the presenter. Unlike the contract, view and presenter
 * providers, the model and application providers are not memoized, so each get() on them makes a
 * fresh LoginModel or asks the app component again.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.LoginModelFactory;
import com.lorriro.tiku.module.LoginModule;
import com.lorriro.tiku.module.LoginViewFactory;
import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.model.LoginModel;
import com.lorriro.tiku.mvp.model.LoginModel_Factory;
import com.lorriro.tiku.mvp.presenter.LoginPresenter;
import com.lorriro.tiku.mvp.presenter.LoginPresenter_Factory;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivityMembersInjector;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginComponent implements LoginInjector {
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<LoginModel> modelProvider;
	private Provider<LoginContract.LoginModel> contractProvider;
	private Provider<LoginContract.LoginView> viewProvider;
	private Provider<LoginPresenter> presenterProvider;
	private MembersInjector<LoginActivity> loginActivityMembersInjector;

	private LoginComponent(LoginComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static LoginComponentBuilder builder() {
		return new LoginComponentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final LoginComponentBuilder builder) {
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// Keeps the app component the builder held when this ran, and requires a non-null
		// application on every get().
		this.applicationProvider = new Factory<BaseApplication>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		// There is no DoubleCheck here, so each get() builds a new LoginModel. contractProvider is
		// memoized, though, so it keeps whatever it made on its first get(); a second contract
		// lookup in this component reuses that first result.
		this.modelProvider = LoginModel_Factory.create(activityProvider, applicationProvider);
		this.contractProvider = DoubleCheck.provider(
				LoginModelFactory.create(builder.loginModule, modelProvider));
		this.viewProvider = DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
		// The presenter is cached per component, so the activity, contract and view it receives
		// are fixed when it is first created.
		this.presenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(MembersInjectors.noOp(),
				activityProvider, applicationProvider, contractProvider, viewProvider));
		this.loginActivityMembersInjector = LoginActivityMembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(LoginActivity loginActivity) {
		loginActivityMembersInjector.injectMembers(loginActivity);
	}

	public static final class LoginComponentBuilder {
		private ActivityModule activityModule;
		private LoginModule loginModule;
		private AppComponent appComponent;

		private LoginComponentBuilder() {}

		/**
		 * Checks run in the order activity module, login module, app component, so the first unset
		 * input is the one named. The setters reject null earlier with NullPointerException.
		 */
		public LoginInjector build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (loginModule == null) {
				throw new IllegalStateException(LoginModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new LoginComponent(this);
		}

		public LoginComponentBuilder setActivityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public LoginComponentBuilder setLoginModule(LoginModule loginModule) {
			this.loginModule = Preconditions.checkNotNull(loginModule);
			return this;
		}

		public LoginComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
