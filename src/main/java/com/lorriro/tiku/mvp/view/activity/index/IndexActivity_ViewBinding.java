/*
 * ButterKnife binding for IndexActivity: the constructor looks up the four annotated views in
 * source, stores them in the activity's fields and routes clicks on fl_person to click(). unbind
 * clears those fields and the listener. Each lookup is required, so a missing id or a wrong view
 * type fails during binding with the quoted field name in the message.
 */
package com.lorriro.tiku.mvp.view.activity.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View flPersonView;

  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_person, "field 'mFlPerson' and method 'click'");
    target.mFlPerson = Utils.castView(view, R.id.fl_person, "field 'mFlPerson'", FrameLayout.class);
    flPersonView = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mFlPerson = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    flPersonView.setOnClickListener(null);
    flPersonView = null;
  }
}
