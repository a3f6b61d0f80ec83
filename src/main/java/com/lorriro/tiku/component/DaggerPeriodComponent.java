/*
 * Provides PeriodActivity with a PeriodPresenter and the model, contract and view behind it. The
 * builder gathers an ActivityModule, a PeriodModule and an AppComponent, and build returns the
 * concrete DaggerPeriodComponent. initialize wires the activity and the application into a
 * PeriodModel and wraps that model in the contract's PeriodModel through the module. It also takes
 * the view from the module and combines all four into the presenter, which inject then places on
 * the activity.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.PeriodModelFactory;
import com.lorriro.tiku.module.PeriodModule;
import com.lorriro.tiku.module.PeriodViewFactory;
import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.model.PeriodModel;
import com.lorriro.tiku.mvp.model.PeriodModel_Factory;
import com.lorriro.tiku.mvp.presenter.PeriodPresenter;
import com.lorriro.tiku.mvp.presenter.PeriodPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires PeriodActivity to one PeriodPresenter per component. Everything except the application
 * lookup is cached after first use.
 */
public final class DaggerPeriodComponent implements PeriodComponent {
	/**
	 * Cached, so the model and the presenter work against one BaseActivity.
	 */
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<PeriodModel> modelProvider;
	/**
	 * The contract interface that the presenter receives, wrapping the concrete PeriodModel.
	 */
	private Provider<PeriodContract.PeriodModel> contractProvider;
	private Provider<PeriodContract.PeriodView> viewProvider;
	private Provider<PeriodPresenter> presenterProvider;
	private MembersInjector<PeriodActivity> periodActivityMembersInjector;

	private DaggerPeriodComponent(PeriodComponentBuilder builder) {
		// Only build() calls this, after checking every field. The assert runs only with JVM
		// assertions enabled.
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Returns a new builder each time; every input must be supplied before build().
	 */
	public static PeriodComponentBuilder builder() {
		return new PeriodComponentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final PeriodComponentBuilder builder) {
		// Later factories take these providers as arguments, so they must be assigned first.
		// Moving them down would pass null.
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// Each get() asks the captured app component again, with no caching. A null application
		// throws NullPointerException here.
		this.applicationProvider = new Factory<BaseApplication>() {
			// Captured when initialize runs, so later changes on the builder are not seen.
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		this.modelProvider = DoubleCheck.provider(
				PeriodModel_Factory.create(activityProvider, applicationProvider));
		// The contract is built from the module and one PeriodModel, both cached, so they are
		// shared for this component's lifetime.
		this.contractProvider = DoubleCheck.provider(
				PeriodModelFactory.create(builder.periodModule, modelProvider));
		// Needs only the module, so the view does not depend on any other provider here.
		this.viewProvider = DoubleCheck.provider(PeriodViewFactory.create(builder.periodModule));
		// noOp means no field injection runs on the presenter after construction.
		this.presenterProvider = DoubleCheck.provider(PeriodPresenterFactory.create(MembersInjectors.noOp(),
				activityProvider, applicationProvider, contractProvider, viewProvider));
		// Assigned last because it takes presenterProvider.
		this.periodActivityMembersInjector =
				PeriodActivityMembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(PeriodActivity periodActivity) {
		// Every activity injected through this component receives the same presenter.
		periodActivityMembersInjector.injectMembers(periodActivity);
	}

	public static final class PeriodComponentBuilder {
		/**
		 * Each field stays null until its setter is called.
		 */
		private ActivityModule activityModule;
		private PeriodModule periodModule;
		private AppComponent appComponent;

		private PeriodComponentBuilder() {}

		/**
		 * Throws IllegalStateException naming the first input that was never set, checked in field
		 * order.
		 */
		public DaggerPeriodComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (periodModule == null) {
				throw new IllegalStateException(PeriodModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			// Each call creates a separate component with its own presenter, model and view; the
			// module objects are the shared inputs.
			return new DaggerPeriodComponent(this);
		}

		public PeriodComponentBuilder activityModule(ActivityModule activityModule) {
			// A null argument throws NullPointerException here instead of reaching build().
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public PeriodComponentBuilder periodModule(PeriodModule periodModule) {
			// Uses the same null check as activityModule(); calling it again replaces the previous
			// module.
			this.periodModule = Preconditions.checkNotNull(periodModule);
			return this;
		}

		public PeriodComponentBuilder appComponent(AppComponent appComponent) {
			// The app component is not asked for the application until a provider first needs it.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
