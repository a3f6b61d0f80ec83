/*
 * Connects FinishExerciseActivity's view fields and click handler to the views under a given root.
 * The constructor looks up each required view, casts it and assigns it to the activity, then
 * routes the three clickable views to the activity's click method. The clickable views are kept in
 * fields so unbind can detach their listeners and clear every reference when the bindings are
 * released.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
  private FinishExerciseActivity target;

  private View allAnalysisView;

  private View faultAnalysisView;

  /**
   * iv_icon_right has no field on the activity, so this reference exists only so unbind can remove
   * its listener.
   */
  private View rightIconView;

  public FinishExerciseActivity_ViewBinding(final FinishExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_analysis, "field 'mBtnAllAnalysis' and method 'click'");
    target.mBtnAllAnalysis = Utils.castView(view, R.id.btn_all_analysis, "field 'mBtnAllAnalysis'", Button.class);
    allAnalysisView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fault_analysis, "field 'mBtnFaultAnalysis' and method 'click'");
    target.mBtnFaultAnalysis = Utils.castView(view, R.id.btn_fault_analysis, "field 'mBtnFaultAnalysis'", Button.class);
    faultAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mRecyclerViewFaults = Utils.findRequiredViewAsType(source, R.id.recycler_view_faults, "field 'mRecyclerViewFaults'", RecyclerView.class);
    target.mTvFaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_fault_title, "field 'mTvFaultTitle'", TextView.class);
    // Only a click handler is bound here; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_icon_right, "method 'click'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FinishExerciseActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvDesc = null;
    target.mBtnAllAnalysis = null;
    target.mBtnFaultAnalysis = null;
    target.mRecyclerViewFaults = null;
    target.mTvFaultTitle = null;

    // Removing the listeners stops the views from holding on to the activity.
    allAnalysisView.setOnClickListener(null);
    allAnalysisView = null;
    faultAnalysisView.setOnClickListener(null);
    faultAnalysisView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
