/*
 * Binds SplashActivity's version TextView from its layout and clears that field on unbind. Unbind
 * can be called once; a second call throws IllegalStateException.
 */
package com.lorriro.tiku.mvp.view.activity.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // If tv_version is missing or is not a TextView, this throws.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion = null;
    }
}
