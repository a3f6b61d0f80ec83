/*
 * ButterKnife binding for RegisterActivity. The constructor finds every required view by id in the
 * source view and stores it in the activity's fields; the register button, the get-code button and
 * the back image get debouncing listeners that forward clicks to the activity's click method. The
 * three clickable views are also kept here so unbind can detach their listeners after clearing
 * every field. The target reference is nulled on the first unbind, which makes a second call fail.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.ClearEditTextViewInLogin;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;
  private View btnGetCodeView;
  private View ivBackView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the inflated layout or has the wrong view type,
    // naming the field in the message.
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'mTvAppDesc'", TextView.class);
    target.mTvAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_account_desc, "field 'mTvAccountDesc'", TextView.class);
    target.mTvPasswordDessc = Utils.findRequiredViewAsType(source, R.id.tv_password_dessc, "field 'mTvPasswordDessc'", TextView.class);
    // The register button is both a field and a click target, so one lookup is cast, stored and
    // wired to click.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'click'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    // The three input fields are bound as ClearEditTextViewInLogin, so the layout must use that
    // view type for these ids.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditTextViewInLogin.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditTextViewInLogin.class);
    target.mTvCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'mTvCodeDesc'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditTextViewInLogin.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'click'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back image is bound as a field as well as a click route to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'click'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and clearing the target first makes a repeated unbind throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppName = null;
    target.mTvAppDesc = null;
    target.mTvAccountDesc = null;
    target.mTvPasswordDessc = null;
    target.mBtnRegister = null;
    target.mTvContract = null;
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mTvCodeDesc = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIvBack = null;

    // Detaching listeners removes each view's path back to the activity through the listener
    // objects.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
