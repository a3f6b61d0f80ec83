/*
 * Produces FeedbackPresenter objects for Dagger. create and the constructor keep a members
 * injector plus providers for the activity, application, model and view. get calls newInstance,
 * which reads each provider once, constructs the presenter, applies member injection and returns
 * it.
 */
package com.lorriro.tiku.mvp.presenter;

import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Raw Factory, so get is typed as Object; callers that need a FeedbackPresenter use create or
 * newInstance.
 */
public final class FeedbackPresenter_Factory implements Factory {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<BaseApplication> applicationProvider;
    private final Provider<FeedbackContract.FeedbackModel> modelProvider;
    private final Provider<FeedbackContract.FeedbackView> viewProvider;

    @Override
    public Object get() {
        // No caching: every get returns a separate presenter built from freshly provided
        // arguments.
        return newInstance();
    }

    public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FeedbackContract.FeedbackModel> feedbackModelProvider, Provider<FeedbackContract.FeedbackView> feedbackViewProvider) {
        // Checked only with assertions enabled; otherwise a null provider shows up as an exception
        // on the first newInstance.
        assert feedbackPresenterMembersInjector != null;
        this.membersInjector = feedbackPresenterMembersInjector;
        assert baseActivityProvider != null;
        this.activityProvider = baseActivityProvider;
        assert baseApplicationProvider != null;
        this.applicationProvider = baseApplicationProvider;
        assert feedbackModelProvider != null;
        this.modelProvider = feedbackModelProvider;
        assert feedbackViewProvider != null;
        this.viewProvider = feedbackViewProvider;
    }

    public FeedbackPresenter newInstance() {
        // Arguments go in constructor order (activity, application, model, view); injectMembers
        // runs after the constructor returns.
        return MembersInjectors.injectMembers(this.membersInjector, new FeedbackPresenter(this.activityProvider.get(), this.applicationProvider.get(), this.modelProvider.get(), this.viewProvider.get()));
    }

    /**
     * Thin wrapper over the constructor that returns the typed factory.
     */
    public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<BaseActivity> baseActivityProvider, Provider<BaseApplication> baseApplicationProvider, Provider<FeedbackContract.FeedbackModel> feedbackModelProvider, Provider<FeedbackContract.FeedbackView> feedbackViewProvider) {
        return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, baseActivityProvider, baseApplicationProvider, feedbackModelProvider, feedbackViewProvider);
    }
}
