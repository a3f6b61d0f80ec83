/*
 * Assembles the dependencies of MyFaultsActivity, which is served through the QuestionList
 * contract types. build validates the three inputs, and the constructor runs initialize, which
 * creates the providers in dependency order. The activity and the application give a
 * MyFaultsModel, the module turns it into a QuestionListModel and also yields the
 * QuestionListView, and those four build the MyFaultsPresenter. inject passes that presenter to
 * the activity through its members injector.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.MyFaultsModelFactory;
import com.lorriro.tiku.module.MyFaultsModule;
import com.lorriro.tiku.module.MyFaultsViewFactory;
import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.model.MyFaultsModel;
import com.lorriro.tiku.mvp.model.MyFaultsModel_Factory;
import com.lorriro.tiku.mvp.presenter.MyFaultsPresenter;
import com.lorriro.tiku.mvp.presenter.MyFaultsPresenterFactory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.faults.MyFaultsActivity;
import com.lorriro.tiku.mvp.view.activity.faults.MyFaultsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires MyFaultsActivity to one scoped MyFaultsPresenter, with its model, contract and view
 * created lazily and then kept.
 */
public final class DaggerMyFaultsComponent implements MyFaultsComponent {
	/**
	 * Cached per component, so the model and the presenter share this activity.
	 */
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<MyFaultsModel> modelProvider;
	/**
	 * Typed by QuestionListContract, so the presenter sees the faults model only through that
	 * interface.
	 */
	private Provider<QuestionListContract.QuestionListModel> contractProvider;
	private Provider<QuestionListContract.QuestionListView> viewProvider;
	private Provider<MyFaultsPresenter> presenterProvider;
	private MembersInjector<MyFaultsActivity> myFaultsActivityMembersInjector;

	private DaggerMyFaultsComponent(MyFaultsComponentBuilder builder) {
		// build() is the sole caller and passes itself. The assert is active only with JVM
		// assertions enabled.
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Returns a new, empty builder; configure all three inputs before build().
	 */
	public static MyFaultsComponentBuilder builder() {
		return new MyFaultsComponentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final MyFaultsComponentBuilder builder) {
		// This must be assigned before any factory that takes it. Reordering would leave those
		// factories holding null.
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// Uncached: each get() calls getApplication() on the captured app component and rejects
		// null with NullPointerException.
		this.applicationProvider = new Factory<BaseApplication>() {
			// Copied from the builder when initialize runs, so later changes to the builder are
			// not seen.
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		// The model is created from the cached activity and the uncached application provider, so
		// it gets whatever application the app component returns at that moment.
		this.modelProvider = DoubleCheck.provider(
				MyFaultsModel_Factory.create(activityProvider, applicationProvider));
		// This takes one MyFaultsModel from modelProvider on first use. Both providers are cached,
		// so that model is kept for the component's lifetime.
		this.contractProvider = DoubleCheck.provider(
				MyFaultsModelFactory.create(builder.myFaultsModule, modelProvider));
		// Resolved from the module alone, so the view does not depend on the activity, the
		// application or the model.
		this.viewProvider = DoubleCheck.provider(MyFaultsViewFactory.create(builder.myFaultsModule));
		// noOp leaves the presenter without post-construction field injection. Its dependencies
		// come only through these providers.
		this.presenterProvider = DoubleCheck.provider(MyFaultsPresenterFactory.create(
				MembersInjectors.noOp(), activityProvider, applicationProvider, contractProvider,
				viewProvider));
		// Needs presenterProvider, so it is the last assignment.
		this.myFaultsActivityMembersInjector =
				MyFaultsActivity_MembersInjector.create(presenterProvider);
	}

	@Override
	public void inject(MyFaultsActivity myFaultsActivity) {
		// The presenter is built on the first call and reused afterwards.
		myFaultsActivityMembersInjector.injectMembers(myFaultsActivity);
	}

	public static final class MyFaultsComponentBuilder {
		/**
		 * Null until set; build() refuses to create the component while any of these three is
		 * still null.
		 */
		private ActivityModule activityModule;
		private MyFaultsModule myFaultsModule;
		private AppComponent appComponent;

		private MyFaultsComponentBuilder() {}

		/**
		 * Any unset input fails with IllegalStateException naming its class, so a partially
		 * configured builder never yields a component.
		 */
		public MyFaultsComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (myFaultsModule == null) {
				throw new IllegalStateException(MyFaultsModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			// Each build() gives a separate component with its own cached presenter, model and
			// view, though the modules are shared.
			return new DaggerMyFaultsComponent(this);
		}

		public MyFaultsComponentBuilder setActivityModule(ActivityModule activityModule) {
			// Rejects null with NullPointerException, so a stored field is never null.
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public MyFaultsComponentBuilder setMyFaultsModule(MyFaultsModule myFaultsModule) {
			// A null argument throws NullPointerException; calling the setter twice keeps only the
			// second module.
			this.myFaultsModule = Preconditions.checkNotNull(myFaultsModule);
			return this;
		}

		public MyFaultsComponentBuilder setAppComponent(AppComponent appComponent) {
			// Its application is looked up on every get() of the application provider, not once at
			// build time.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
