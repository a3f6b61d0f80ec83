/*
 * Assembles the objects behind the finished-exercise screen, whose presenter and contracts use the
 * exercise-result types. build() validates the three inputs, the constructor runs initialize(),
 * and inject() passes a FinishExerciseActivity to a members injector built on the presenter
 * provider. The model, contract model, view and presenter providers are each memoized per
 * component. The model and the presenter draw on the same memoized activity provider, so both see
 * one BaseActivity.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.BaseActivityFactory;
import com.lorriro.tiku.module.FinishExerciseModelFactory;
import com.lorriro.tiku.module.FinishExerciseModule;
import com.lorriro.tiku.module.FinishExerciseViewFactory;
import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.model.FinishExerciseModel;
import com.lorriro.tiku.mvp.model.FinishExerciseModel_Factory;
import com.lorriro.tiku.mvp.presenter.ExercisesResultPresenter;
import com.lorriro.tiku.mvp.presenter.ExercisesResultPresenter_Factory;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.FinishExerciseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.FinishExerciseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FinishExerciseComponent implements FinishExerciseInjector {
	private Provider<BaseActivity> activityProvider;
	private Provider<BaseApplication> applicationProvider;
	private Provider<FinishExerciseModel> modelProvider;
	private Provider<ExercisesResultContract.ExercisesResultModel> contractProvider;
	private Provider<ExercisesResultContract.ExercisesResultView> viewProvider;
	private Provider<ExercisesResultPresenter> presenterProvider;
	private MembersInjector<FinishExerciseActivity> finishExerciseActivityMembersInjector;

	private FinishExerciseComponent(FinishExerciseComponentBuilder builder) {
		// This check is effective only with assertions enabled. Reaching this constructor at all
		// requires build(), which has already checked every input.
		assert builder != null;
		initialize(builder);
	}

	public static FinishExerciseComponentBuilder builder() {
		return new FinishExerciseComponentBuilder();
	}

	/**
	 * Fields are assigned in dependency order. The factories take the provider objects themselves,
	 * so a provider read before its assignment would be captured as null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final FinishExerciseComponentBuilder builder) {
		this.activityProvider = DoubleCheck.provider(BaseActivityFactory.create(builder.activityModule));
		// This captures the app component once, so a later appComponent call on the same builder
		// does not affect this component. It is unscoped: each get() calls getApplication() again
		// and rejects null.
		this.applicationProvider = new Factory<BaseApplication>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public BaseApplication get() {
				return Preconditions.checkNotNull(
						appComponent.getApplication(),
						"Cannot return null from a non-@Nullable component method");
			}
		};
		this.modelProvider = DoubleCheck.provider(FinishExerciseModel_Factory.create(activityProvider,
				applicationProvider));
		// The module is read from the builder at this point, so replacing it on the builder later
		// leaves this component unchanged.
		this.contractProvider = DoubleCheck.provider(FinishExerciseModelFactory.create(
				builder.finishExerciseModule, modelProvider));
		this.viewProvider = DoubleCheck.provider(
				FinishExerciseViewFactory.create(builder.finishExerciseModule));
		// MembersInjectors.noOp() leaves the presenter with only its constructor inputs. The outer
		// DoubleCheck means there is one presenter per component.
		this.presenterProvider = DoubleCheck.provider(ExercisesResultPresenter_Factory.create(
				MembersInjectors.noOp(), activityProvider, applicationProvider,
				contractProvider, viewProvider));
		this.finishExerciseActivityMembersInjector =
				FinishExerciseActivityMembersInjector.create(presenterProvider);
	}

	/**
	 * Each call goes through the injector built once in initialize(), so repeated calls share its
	 * presenter provider and that provider's single cached presenter.
	 */
	@Override
	public void inject(FinishExerciseActivity finishExerciseActivity) {
		finishExerciseActivityMembersInjector.injectMembers(finishExerciseActivity);
	}

	public static final class FinishExerciseComponentBuilder {
		private ActivityModule activityModule;
		private FinishExerciseModule finishExerciseModule;
		private AppComponent appComponent;

		private FinishExerciseComponentBuilder() {}

		/**
		 * The result is typed as this component. A missing input causes
		 * IllegalStateException, never a half-wired component.
		 */
		public FinishExerciseComponent build() {
			// With every input missing, the ActivityModule message is thrown, because the checks
			// run in this order.
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName()
						+ " must be set");
			}
			if (finishExerciseModule == null) {
				throw new IllegalStateException(FinishExerciseModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new FinishExerciseComponent(this);
		}

		/**
		 * Each setter rejects null at once with NullPointerException, so the IllegalStateException
		 * in build() covers only an input that was never supplied. A second call overwrites the
		 * first.
		 */
		public FinishExerciseComponentBuilder activityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public FinishExerciseComponentBuilder finishExerciseModule(
				FinishExerciseModule finishExerciseModule) {
			this.finishExerciseModule = Preconditions.checkNotNull(finishExerciseModule);
			return this;
		}

		public FinishExerciseComponentBuilder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
