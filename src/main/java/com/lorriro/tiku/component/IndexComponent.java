/*
 * Builds the dependency graph for the index screen and injects it into an IndexActivity. The
 * builder gathers an activity module, an index module and the app component, and the constructor
 * wires providers in initialize(). Activity and application go into the model, the model goes into
 * the contract model, and all of them plus the module's view go into the presenter. Every provider
 * except the application one is memoized, so each component makes at most one model, contract
 * model, view and presenter.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.IndexModelFactory;
import com.lorriro.tiku.module.IndexModule;
import com.lorriro.tiku.module.IndexViewFactory;
import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.model.IndexModel;
import com.lorriro.tiku.mvp.model.IndexModel_Factory;
import com.lorriro.tiku.mvp.presenter.IndexPresenter;
import com.lorriro.tiku.mvp.presenter.IndexPresenter_Factory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IndexComponent implements IndexInjector {
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<IndexModel> modelProvider;
	private Provider<IndexContract.IndexModel> contractProvider;
	private Provider<IndexContract.IndexView> viewProvider;
	private Provider<IndexPresenter> presenterProvider;
	private MembersInjector<IndexActivity> indexActivityMembersInjector;

	private IndexComponent(IndexComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static IndexComponentBuilder builder() {
		return new IndexComponentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final IndexComponentBuilder builder) {
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// Holds the app component the builder had at construction time. Each get() fetches the
		// application again and turns a null result into a NullPointerException.
		this.applicationProvider = new Factory<BaseApplication>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		this.modelProvider = DoubleCheck.provider(
				IndexModel_Factory.create(activityProvider, applicationProvider));
		// indexModule feeds both this provider and the view provider below, and it is read from
		// the builder once, here.
		this.contractProvider = DoubleCheck.provider(
				IndexModelFactory.create(builder.indexModule, modelProvider));
		this.viewProvider = DoubleCheck.provider(IndexViewFactory.create(builder.indexModule));
		this.presenterProvider = DoubleCheck.provider(IndexPresenter_Factory.create(MembersInjectors.noOp(),
				activityProvider, applicationProvider, contractProvider, viewProvider));
		// This is built last because it needs presenterProvider. The presenter itself is not
		// created here, only on the first get().
		this.indexActivityMembersInjector = IndexActivity_MembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(IndexActivity indexActivity) {
		indexActivityMembersInjector.injectMembers(indexActivity);
	}

	public static final class IndexComponentBuilder {
		private ActivityModule activityModule;
		private IndexModule indexModule;
		private AppComponent appComponent;

		private IndexComponentBuilder() {}

		/**
		 * Fails with IllegalStateException naming the first missing input, in the order activity
		 * module, index module, app component. The setters already reject null, so only inputs
		 * that were never set reach these checks.
		 */
		public IndexInjector build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (indexModule == null) {
				throw new IllegalStateException(IndexModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new IndexComponent(this);
		}

		public IndexComponentBuilder setActivityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		/**
		 * Calling this again before build() replaces the module. After build(), the component
		 * keeps the value it read.
		 */
		public IndexComponentBuilder setIndexModule(IndexModule indexModule) {
			this.indexModule = Preconditions.checkNotNull(indexModule);
			return this;
		}

		public IndexComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
