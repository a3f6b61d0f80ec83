/*
 * Declares one inject method that receives a FeedbackActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.account.FeedbackActivity;

public interface FeedbackInjector {
    void inject(FeedbackActivity activity);
}
