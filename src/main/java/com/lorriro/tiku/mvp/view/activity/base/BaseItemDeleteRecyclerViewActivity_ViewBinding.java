/*
 * Fills the ItemDeleteRecyclerView and pull-to-refresh fields of a
 * BaseItemDeleteRecyclerViewActivity from a view tree and clears them again. The constructor looks
 * up each id in source and casts the result, throwing if a view is missing or mistyped. unbind
 * sets both fields to null and throws IllegalStateException if called again.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.ItemDeleteRecyclerView;

public class BaseItemDeleteRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseItemDeleteRecyclerViewActivity target;

  public BaseItemDeleteRecyclerViewActivity_ViewBinding(BaseItemDeleteRecyclerViewActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", ItemDeleteRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseItemDeleteRecyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
