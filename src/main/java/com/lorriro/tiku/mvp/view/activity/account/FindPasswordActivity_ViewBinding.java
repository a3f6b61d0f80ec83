/*
 * Connects FindPasswordActivity's annotated fields and its click method to the views under source.
 * The constructor looks up each id, casts it, stores it in the activity and registers debounced
 * listeners that forward to click. The clickable views are also kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

/**
 * Holds the views and click handlers declared by annotations on FindPasswordActivity; unbind
 * releases them.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private FindPasswordActivity target;

  private View btnGetCodeView;
  private View btnConfirmView;

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Get-code and confirm both route to one click() that switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'click'");
    // The same view is both a field and a click source, so it is found once and then cast.
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    // Debounced, so a second tap in quick succession is dropped instead of sending a second
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Confirm has no field in the activity, only a listener, so it is referenced here alone.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mBtnGetCode = null;

    // Removing the listeners drops the hold the anonymous classes keep on the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
