/*
 * Turns five injected collaborators into a ready FaultPresenter. The constructor and create only
 * store them in final fields. newInstance pulls one value from each of the four providers, passes
 * them to FaultPresenter's constructor and then hands the object to the members injector, and get
 * simply returns newInstance. Because the fields never change, one factory can serve any number of
 * requests.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Produces a FaultPresenter from the fault-detail model and view. get() builds a new instance on
 * every call, and nothing is cached.
 */
public final class FaultPresenter_Factory implements Factory {
    /**
     * Applied to each new presenter after its constructor returns; newInstance returns the object
     * that injectMembers hands back.
     */
    private final MembersInjector<FaultPresenter> membersInjector;
    /**
     * The four providers line up with FaultPresenter's constructor parameters as activity,
     * application, model, view, and newInstance passes them in that order, which must stay in step
     * with that constructor.
     */
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<FaultDetailContract.FaultDetailModel> modelProvider;
    private final Provider<FaultDetailContract.FaultDetailView> viewProvider;

    /**
     * The class implements Factory without a type argument, so get returns Object, while
     * newInstance gives the same presenter already typed.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public FaultPresenter_Factory(MembersInjector<FaultPresenter> faultPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FaultDetailContract.FaultDetailModel> faultDetailModelProvider, Provider<FaultDetailContract.FaultDetailView> faultDetailViewProvider) {
        // These asserts are checked only when assertions are enabled. Otherwise a null provider
        // goes unnoticed until newInstance calls it.
        assert faultPresenterMembersInjector != null;
        this.membersInjector = faultPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert faultDetailModelProvider != null;
        this.modelProvider = faultDetailModelProvider;
        assert faultDetailViewProvider != null;
        this.viewProvider = faultDetailViewProvider;
    }

    public FaultPresenter newInstance() {
        // Each provider is asked once per instance, in constructor-argument order. Member
        // injection runs on the finished object.
        return MembersInjectors.injectMembers(this.membersInjector, new FaultPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor with the same five arguments.
     */
    public static Factory<FaultPresenter> create(MembersInjector<FaultPresenter> faultPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FaultDetailContract.FaultDetailModel> faultDetailModelProvider, Provider<FaultDetailContract.FaultDetailView> faultDetailViewProvider) {
        // The result is exposed as Factory<FaultPresenter>, so callers of create see a typed
        // factory.
        return new FaultPresenter_Factory(faultPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, faultDetailModelProvider, faultDetailViewProvider);
    }
}
