/*
 * Fills LoginActivity's two input fields from the views under source. Taps on the login button and
 * the two links are forwarded to its click method through debounced listeners. Each clickable view
 * is kept in a field only so unbind can clear its listener. unbind nulls the activity's fields and
 * throws if called twice.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.ClearEditTextViewInLogin;

/**
 * Holds the views and click handlers declared by annotations on LoginActivity; unbind releases
 * them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; cleared by unbind and used to reject a second call.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPasswordView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a ClearEditTextViewInLogin; the quoted text
    // names the field in that message.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditTextViewInLogin.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditTextViewInLogin.class);
    // Login, register and forgotten-password all route to one click() that switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    btnLoginView = view;
    // Debounced, so a fast double tap on login produces one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'click'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so any later call hits the null
    // check and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;

    // Detaching each listener releases the activity reference held by its anonymous class.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
