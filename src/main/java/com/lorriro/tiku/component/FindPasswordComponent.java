/*
 * Wires the find-password screen. A builder collects an activity module, a find-password module
 * and an app component, and build() turns them into a component whose inject() fills a
 * FindPasswordActivity. initialize() chains providers so that each one feeds the next: activity
 * and application feed the model, the model feeds the contract model, the module supplies the
 * view, and all four feed the presenter given to the members injector. Every provider except the
 * application one is memoized per component, so the model, contract model and presenter share one
 * activity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.FindPasswordModelFactory;
import com.lorriro.tiku.module.FindPasswordModule;
import com.lorriro.tiku.module.FindPasswordViewFactory;
import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.model.FindPasswordModel;
import com.lorriro.tiku.mvp.model.FindPasswordModel_Factory;
import com.lorriro.tiku.mvp.presenter.FindPasswordPresenter;
import com.lorriro.tiku.mvp.presenter.FindPasswordPresenter_Factory;
import com.lorriro.tiku.mvp.view.activity.account.FindPasswordActivity;
import com.lorriro.tiku.mvp.view.activity.account.FindPasswordActivityMembersInjector;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindPasswordComponent implements FindPasswordInjector {
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<FindPasswordModel> modelProvider;
	private Provider<FindPasswordContract.FindPasswordModel> contractProvider;
	private Provider<FindPasswordContract.FindPasswordView> viewProvider;
	private Provider<FindPasswordPresenter> presenterProvider;
	private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

	private FindPasswordComponent(FindPasswordComponentBuilder builder) {
		// This check runs only when the JVM has assertions enabled. The constructor is private, so
		// only build() reaches it, and build() has already rejected missing inputs.
		assert builder != null;
		initialize(builder);
	}

	public static FindPasswordComponentBuilder builder() {
		return new FindPasswordComponentBuilder();
	}

	/**
	 * The order of these steps matters. Each factory receives the provider fields assigned before
	 * it, so moving a line above the fields it reads would pass null providers into that factory.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final FindPasswordComponentBuilder builder) {
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// This provider is not wrapped in DoubleCheck, so every get() asks the app component
		// again. A null answer becomes a NullPointerException with the message below instead of
		// being passed on.
		this.applicationProvider = new Factory<BaseApplication>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		this.modelProvider = DoubleCheck.provider(FindPasswordModel_Factory.create(activityProvider,
				applicationProvider));
		this.contractProvider = DoubleCheck.provider(FindPasswordModelFactory.create(
				builder.findPasswordModule, modelProvider));
		this.viewProvider = DoubleCheck.provider(
				FindPasswordViewFactory.create(builder.findPasswordModule));
		// MembersInjectors.noOp() means the presenter gets nothing beyond its constructor
		// arguments. Memoizing means every caller of this provider within one component gets the
		// same presenter.
		this.presenterProvider = DoubleCheck.provider(FindPasswordPresenter_Factory.create(
				MembersInjectors.noOp(), activityProvider, applicationProvider,
				contractProvider, viewProvider));
		this.findPasswordActivityMembersInjector =
				FindPasswordActivityMembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(FindPasswordActivity findPasswordActivity) {
		findPasswordActivityMembersInjector.injectMembers(findPasswordActivity);
	}

	public static final class FindPasswordComponentBuilder {
		private ActivityModule activityModule;
		private FindPasswordModule findPasswordModule;
		private AppComponent appComponent;

		private FindPasswordComponentBuilder() {}

		/**
		 * Checks run in the order activity module, find-password module, app component, and only
		 * the first missing one is named, so an empty builder fails on ActivityModule. The result
		 * is typed as the injector interface, not this class.
		 */
		public FindPasswordInjector build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (findPasswordModule == null) {
				throw new IllegalStateException(FindPasswordModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new FindPasswordComponent(this);
		}

		/**
		 * A null argument is rejected here with NullPointerException, so the checks in build()
		 * catch only setters that were never called. Calling a setter again replaces the earlier
		 * value.
		 */
		public FindPasswordComponentBuilder setActivityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public FindPasswordComponentBuilder setFindPasswordModule(
				FindPasswordModule findPasswordModule) {
			this.findPasswordModule = Preconditions.checkNotNull(findPasswordModule);
			return this;
		}

		public FindPasswordComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
