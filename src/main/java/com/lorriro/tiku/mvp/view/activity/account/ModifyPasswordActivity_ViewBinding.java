/*
 * ButterKnife binding for ModifyPasswordActivity. The constructor looks up each required view by
 * id in the source view, stores it in the activity's fields, and routes clicks on the get-code
 * button, the update button and the rl_msg view to the activity's click method through debouncing
 * listeners. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View btnGetCodeView;
  private View btnUpdateView;
  private View rlMsgView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", EditText.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", EditText.class);
    target.mFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.frameLayout2, "field 'mFrameLayout2'", FrameLayout.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'click'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'click'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // rl_msg has no field in the activity, only a click route, so the view is kept here just to
    // detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'click'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPassword = null;
    target.mTvMobile = null;
    target.mTvCode = null;
    target.mFrameLayout2 = null;
    target.mBtnGetCode = null;
    target.mBtnUpdate = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener classes.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
