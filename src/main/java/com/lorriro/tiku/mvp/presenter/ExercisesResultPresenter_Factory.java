/*
 * Builds ExercisesResultPresenter objects for Dagger from four providers plus a members injector.
 * The constructor stores them, and create is a static shortcut to that constructor. get delegates
 * to newInstance, which pulls one value from each provider, calls the presenter's constructor and
 * then runs member injection on the result.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is typed as Object; create returns the typed
 * Factory<ExercisesResultPresenter>.
 */
public final class ExercisesResultPresenter_Factory implements Factory {
    private final MembersInjector<ExercisesResultPresenter> membersInjector;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<ExercisesResultContract.ExercisesResultModel> modelProvider;
    private final Provider<ExercisesResultContract.ExercisesResultView> viewProvider;

    @Override
    public Object get() {
        // Each call builds a new presenter; this factory keeps no cached instance.
        return newInstance();
    }

    public ExercisesResultPresenter_Factory(MembersInjector<ExercisesResultPresenter> exercisesResultPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<ExercisesResultContract.ExercisesResultModel> exercisesResultModelProvider, Provider<ExercisesResultContract.ExercisesResultView> exercisesResultViewProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside newInstance.
        assert exercisesResultPresenterMembersInjector != null;
        this.membersInjector = exercisesResultPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert exercisesResultModelProvider != null;
        this.modelProvider = exercisesResultModelProvider;
        assert exercisesResultViewProvider != null;
        this.viewProvider = exercisesResultViewProvider;
    }

    public ExercisesResultPresenter newInstance() {
        // Providers are read in the presenter constructor's order: activity, application, model,
        // view. Member injection happens after construction, so injected fields are not yet set
        // while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new ExercisesResultPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Same result as calling the constructor, but gives callers a typed factory.
     */
    public static Factory<ExercisesResultPresenter> create(MembersInjector<ExercisesResultPresenter> exercisesResultPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<ExercisesResultContract.ExercisesResultModel> exercisesResultModelProvider, Provider<ExercisesResultContract.ExercisesResultView> exercisesResultViewProvider) {
        return new ExercisesResultPresenter_Factory(exercisesResultPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, exercisesResultModelProvider, exercisesResultViewProvider);
    }
}
