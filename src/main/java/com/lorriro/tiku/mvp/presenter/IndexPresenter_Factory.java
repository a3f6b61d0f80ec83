/*
 * Creates IndexPresenter instances for Dagger. The constructor, called directly or through create,
 * keeps a members injector plus providers for activity, application, model and view. get forwards
 * to newInstance, which takes one value from each provider, constructs the presenter and applies
 * member injection before returning it.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Raw Factory, so get returns Object while create gives Factory<IndexPresenter>.
 */
public final class IndexPresenter_Factory implements Factory {
    private final MembersInjector<IndexPresenter> membersInjector;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<IndexContract.IndexModel> modelProvider;
    private final Provider<IndexContract.IndexView> viewProvider;

    @Override
    public Object get() {
        // Returns a new presenter on every call.
        return newInstance();
    }

    public IndexPresenter_Factory(MembersInjector<IndexPresenter> indexPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<IndexContract.IndexModel> indexModelProvider, Provider<IndexContract.IndexView> indexViewProvider) {
        // These asserts are skipped unless the JVM runs with assertions on.
        assert indexPresenterMembersInjector != null;
        this.membersInjector = indexPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert indexModelProvider != null;
        this.modelProvider = indexModelProvider;
        assert indexViewProvider != null;
        this.viewProvider = indexViewProvider;
    }

    public IndexPresenter newInstance() {
        // Providers are read in constructor parameter order; member injection follows
        // construction.
        return MembersInjectors.injectMembers(this.membersInjector, new IndexPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Equivalent to the constructor, with a typed Factory return.
     */
    public static Factory<IndexPresenter> create(MembersInjector<IndexPresenter> indexPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<IndexContract.IndexModel> indexModelProvider, Provider<IndexContract.IndexView> indexViewProvider) {
        return new IndexPresenter_Factory(indexPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, indexModelProvider, indexViewProvider);
    }
}
