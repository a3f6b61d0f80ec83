/*
 * Connects MyFaultsActivity to its inflated layout. The constructor looks up each annotated view
 * by id and assigns it to the activity's field. It also attaches a debouncing listener to each of
 * the five clickable views, each forwarding to the activity's single click method, which switches
 * on the view id. Those five views are kept in fields so unbind can detach their listeners. unbind
 * clears the target first, so it can succeed only once.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class MyFaultsActivity_ViewBinding implements Unbinder {
    /**
     * This is nulled by unbind and acts as the already-unbound flag.
     */
    private MyFaultsActivity target;

    private View msgView;
    private View enterpriseView;
    private View collectionView;
    private View periodView;
    private View filterView;

    public MyFaultsActivity_ViewBinding(final MyFaultsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'mTvEnterprise'", TextView.class);
        // The failure message names both the field and the click method, so a missing
        // fl_enterprise reports both bindings.
        view = Utils.findRequiredView(source, R.id.fl_enterprise, "field 'mFlEnterprise' and method 'click'");
        target.mFlEnterprise = Utils.castView(view, R.id.fl_enterprise, "field 'mFlEnterprise'", FrameLayout.class);
        enterpriseView = view;
        // DebouncingOnClickListener swallows clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a fast double tap on a header reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_collection, "field 'mFlCollection' and method 'click'");
        target.mFlCollection = Utils.castView(view, R.id.fl_collection, "field 'mFlCollection'", FrameLayout.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_period, "field 'mFlPeriod' and method 'click'");
        target.mFlPeriod = Utils.castView(view, R.id.fl_period, "field 'mFlPeriod'", FrameLayout.class);
        periodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mLlFilters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'mLlFilters'", LinearLayout.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mRecyclerViewFaults = Utils.findRequiredViewAsType(source, R.id.recyclerView_faults, "field 'mRecyclerViewFaults'", RecyclerView.class);
        target.mRecyclerViewFilterContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_content, "field 'mRecyclerViewFilterContent'", RecyclerView.class);
        // fl_filter is the panel frame itself, so tapping its background routes to click and
        // closes the panel.
        view = Utils.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter' and method 'click'");
        target.mFlFilter = Utils.castView(view, R.id.fl_filter, "field 'mFlFilter'", FrameLayout.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // rl_msg has no field in the activity, so only its listener is bound. click handles it by
        // finishing the activity.
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'click'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyFaultsActivity target = this.target;
        // A second unbind throws here instead of acting on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEnterprise = null;
        target.mFlEnterprise = null;
        target.mTvCollection = null;
        target.mFlCollection = null;
        target.mTvPeriod = null;
        target.mFlPeriod = null;
        target.mLlFilters = null;
        target.mLlTitle = null;
        target.mRecyclerViewFaults = null;
        target.mRecyclerViewFilterContent = null;
        target.mFlFilter = null;

        // Removing the listeners stops the views from holding anonymous classes that reference the
        // activity.
        enterpriseView.setOnClickListener(null);
        enterpriseView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        periodView.setOnClickListener(null);
        periodView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}
