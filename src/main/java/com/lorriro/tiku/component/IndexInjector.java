/*
 * Declares one inject method that receives an IndexActivity instance.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;

public interface IndexInjector {
    void inject(IndexActivity activity);
}
