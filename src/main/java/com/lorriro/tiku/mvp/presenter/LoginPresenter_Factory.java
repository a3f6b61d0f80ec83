/*
 * Builds LoginPresenter objects for Dagger. It keeps a members injector plus providers for
 * activity, application, model and view. get goes to newInstance, which reads each provider once,
 * passes the values to the LoginPresenter constructor and runs member injection on the new object.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Raw Factory: get returns Object, while create returns Factory<LoginPresenter>.
 */
public final class LoginPresenter_Factory implements Factory {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<LoginContract.LoginModel> modelProvider;
    private final Provider<LoginContract.LoginView> viewProvider;

    @Override
    public Object get() {
        // Every call returns a distinct presenter.
        return newInstance();
    }

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<LoginContract.LoginModel> loginModelProvider, Provider<LoginContract.LoginView> loginViewProvider) {
        // These null checks apply only when assertions are enabled.
        assert loginPresenterMembersInjector != null;
        this.membersInjector = loginPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert loginModelProvider != null;
        this.modelProvider = loginModelProvider;
        assert loginViewProvider != null;
        this.viewProvider = loginViewProvider;
    }

    public LoginPresenter newInstance() {
        // Argument order must follow the constructor: activity, application, model, view. Member
        // injection happens after construction.
        return MembersInjectors.injectMembers(this.membersInjector, new LoginPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Static shortcut for the constructor with a typed return.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<LoginContract.LoginModel> loginModelProvider, Provider<LoginContract.LoginView> loginViewProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, loginModelProvider, loginViewProvider);
    }
}
