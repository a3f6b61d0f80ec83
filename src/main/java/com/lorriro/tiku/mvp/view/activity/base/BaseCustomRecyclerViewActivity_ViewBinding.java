/*
 * Fills the two list fields of a BaseCustomRecyclerViewActivity from a view tree and clears them
 * again. The constructor looks up each id in source and casts the result, throwing if a view is
 * missing or has another type. unbind sets the fields to null and throws IllegalStateException if
 * it is called a second time.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.lorriro.tiku.R;

public class BaseCustomRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseCustomRecyclerViewActivity target;

  public BaseCustomRecyclerViewActivity_ViewBinding(BaseCustomRecyclerViewActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseCustomRecyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
