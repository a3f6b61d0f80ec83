/*
 * Sets ExercisesAnalysisActivity's mViewPager from the view_pager view under source, and clears it
 * again on unbind.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

/**
 * Binds the pager of ExercisesAnalysisActivity. A missing id throws on lookup.
 */
public class ExercisesAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind.
   */
  private ExercisesAnalysisActivity target;

  public ExercisesAnalysisActivity_ViewBinding(ExercisesAnalysisActivity target, View source) {
    this.target = target;

    // Also throws if the view found is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExercisesAnalysisActivity target = this.target;
    // A second unbind throws; otherwise the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
