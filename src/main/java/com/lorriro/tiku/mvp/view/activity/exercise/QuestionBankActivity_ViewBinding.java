/*
 * Binds QuestionBankActivity's recycler view and sends clicks on rl_msg and iv_icon_right to its
 * click method. Those views are kept so unbind can remove their listeners and clear the activity's
 * field. A second unbind throws IllegalStateException.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  private View msgView;

  private View rightIconView;

  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks recycler_view or it has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'click'");
    msgView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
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
    QuestionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners releases the views' hold on the activity.
    msgView.setOnClickListener(null);
    msgView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
