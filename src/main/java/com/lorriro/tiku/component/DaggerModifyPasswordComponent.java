/*
 * Builds the object graph behind ModifyPasswordActivity. The builder collects an ActivityModule, a
 * ModifyPasswordModule and an AppComponent; build checks them, and initialize chains the
 * providers. The activity and the application feed the concrete model, that model plus the module
 * feed the contract model, the module alone feeds the view, and all four feed the presenter. After
 * construction, inject is the only entry point: it hands the presenter to the activity through the
 * generated members injector.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.ModifyPasswordModelFactory;
import com.lorriro.tiku.module.ModifyPasswordModule;
import com.lorriro.tiku.module.ModifyPasswordViewFactory;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel;
import com.lorriro.tiku.mvp.model.ModifyPasswordModel_Factory;
import com.lorriro.tiku.mvp.presenter.ModifyPasswordPresenter;
import com.lorriro.tiku.mvp.presenter.ModifyPasswordPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.account.ModifyPasswordActivity;
import com.lorriro.tiku.mvp.view.activity.account.ModifyPasswordActivityMembersInjector;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ModifyPasswordActivity to one ModifyPasswordPresenter, together with its model, contract
 * and view. Everything except the application lookup is created once per component.
 */
public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
	/**
	 * Cached, so the model and the presenter receive the same BaseActivity.
	 */
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<ModifyPasswordModel> modelProvider;
	/**
	 * Contract-side model that the module produces from the concrete ModifyPasswordModel.
	 */
	private Provider<ModifyPasswordContract.ModifyPasswordModel> contractProvider;
	private Provider<ModifyPasswordContract.ModifyPasswordView> viewProvider;
	private Provider<ModifyPasswordPresenter> presenterProvider;
	private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

	private DaggerModifyPasswordComponent(ModifyPasswordComponentBuilder builder) {
		// The only caller is build(), which never passes null. The assert is skipped unless
		// assertions are enabled.
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Each call returns a fresh builder; all three setters must be called before build().
	 */
	public static ModifyPasswordComponentBuilder builder() {
		return new ModifyPasswordComponentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final ModifyPasswordComponentBuilder builder) {
		// The assignment order follows the dependencies. A factory created before its inputs would
		// capture null providers and fail on first use.
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// This keeps its own reference to the app component and calls getApplication() on every
		// get(). A null result throws NullPointerException with the message below.
		this.applicationProvider = new Factory<BaseApplication>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				// This fails at first use rather than at build time, since the app component is
				// not queried until something needs the application.
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		// Cached, so the contract model wraps the one ModifyPasswordModel that this component ever
		// creates.
		this.modelProvider = DoubleCheck.provider(
				ModifyPasswordModel_Factory.create(activityProvider, applicationProvider));
		// The module and modelProvider are bound now, but the contract model is made only on the
		// first get() and then kept.
		this.contractProvider = DoubleCheck.provider(ModifyPasswordModelFactory.create(
				builder.modifyPasswordModule,
				modelProvider));
		// Depends on the module only, so the view can be resolved without touching the activity or
		// the application.
		this.viewProvider = DoubleCheck.provider(ModifyPasswordViewFactory
				.create(builder.modifyPasswordModule));
		// noOp means the presenter gets no extra field injection after construction. The cached
		// wrapper ensures one presenter per component.
		this.presenterProvider = DoubleCheck.provider(ModifyPasswordPresenterFactory.create(
				MembersInjectors.noOp(),
				activityProvider,
				applicationProvider,
				contractProvider,
				viewProvider));
		// Created last because it needs presenterProvider; it writes the presenter into the
		// activity's injected member.
		this.modifyPasswordActivityMembersInjector =
				ModifyPasswordActivityMembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(ModifyPasswordActivity modifyPasswordActivity) {
		// Injecting several activities through one component gives them all the same presenter.
		modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
	}

	public static final class ModifyPasswordComponentBuilder {
		/**
		 * Fields stay null until their setter runs; build() reports whichever one is still
		 * missing.
		 */
		private ActivityModule activityModule;
		private ModifyPasswordModule modifyPasswordModule;
		private AppComponent appComponent;

		private ModifyPasswordComponentBuilder() {}

		/**
		 * Returns the component interface. An unset input throws IllegalStateException naming its
		 * class, checked in field order.
		 */
		public ModifyPasswordComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (modifyPasswordModule == null) {
				throw new IllegalStateException(ModifyPasswordModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			// Every call yields a new component with its own cached instances. Module values are
			// read during construction, so setter calls made afterward do not reach a component
			// that is already built.
			return new DaggerModifyPasswordComponent(this);
		}

		public ModifyPasswordComponentBuilder setActivityModule(ActivityModule activityModule) {
			// A null argument throws NullPointerException immediately. Calling the setter again
			// overwrites the earlier value.
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public ModifyPasswordComponentBuilder setModifyPasswordModule(
				ModifyPasswordModule modifyPasswordModule) {
			// Follows the same null rule as setActivityModule; a later call replaces the stored
			// module.
			this.modifyPasswordModule = Preconditions.checkNotNull(modifyPasswordModule);
			return this;
		}

		public ModifyPasswordComponentBuilder setAppComponent(AppComponent appComponent) {
			// The application provider reads this once while the component is built, then asks it
			// for the application on each get().
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
