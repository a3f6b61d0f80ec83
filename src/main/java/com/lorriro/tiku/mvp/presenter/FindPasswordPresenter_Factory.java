/*
 * Builds FindPasswordPresenter objects for dependency injection. The constructor and create store
 * a members injector and four providers in final fields. newInstance asks each provider for one
 * value, passes the four to FindPasswordPresenter's constructor and runs the members injector on
 * the result, while get just forwards to newInstance. The fields never change after construction,
 * so the same factory can be asked repeatedly.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates FindPasswordPresenter instances. get() never reuses an earlier presenter.
 */
public final class FindPasswordPresenter_Factory implements Factory {
    /**
     * Runs on each presenter after construction, and the object injectMembers returns is what
     * newInstance gives back.
     */
    private final MembersInjector<FindPasswordPresenter> membersInjector;
    /**
     * These four providers feed the presenter's constructor as activity, application, model, view,
     * and newInstance must keep that order.
     */
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<FindPasswordContract.FindPasswordModel> modelProvider;
    private final Provider<FindPasswordContract.FindPasswordView> viewProvider;

    /**
     * Because the class implements Factory with no type argument, get returns Object; callers
     * wanting the typed presenter can use newInstance.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The parameter names differ from the field names, but each argument lands in the field of the
     * same type.
     */
    public FindPasswordPresenter_Factory(MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FindPasswordContract.FindPasswordModel> findPasswordModelProvider, Provider<FindPasswordContract.FindPasswordView> findPasswordViewProvider) {
        // These asserts are skipped when assertions are disabled. In that case a null argument
        // only fails once newInstance dereferences it.
        assert findPasswordPresenterMembersInjector != null;
        this.membersInjector = findPasswordPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert findPasswordModelProvider != null;
        this.modelProvider = findPasswordModelProvider;
        assert findPasswordViewProvider != null;
        this.viewProvider = findPasswordViewProvider;
    }

    public FindPasswordPresenter newInstance() {
        // Providers are called in constructor-parameter order, once per presenter. The members
        // injector then runs on the constructed object.
        return MembersInjectors.injectMembers(this.membersInjector, new FindPasswordPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Static creator taking the same five arguments as the constructor.
     */
    public static Factory<FindPasswordPresenter> create(MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FindPasswordContract.FindPasswordModel> findPasswordModelProvider, Provider<FindPasswordContract.FindPasswordView> findPasswordViewProvider) {
        // Returned as Factory<FindPasswordPresenter>, giving create's callers a typed view of the
        // same object.
        return new FindPasswordPresenter_Factory(findPasswordPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, findPasswordModelProvider, findPasswordViewProvider);
    }
}
