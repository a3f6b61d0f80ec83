/*
 * Drives a password reset in two steps. The get-code button asks the presenter to send an SMS to
 * the typed mobile. The confirm button sends mobile, new password and code together, after a local
 * password check. The presenter answers through two callbacks: showCodeSent locks the button
 * behind a one-second countdown, and showPasswordChanged closes the screen. The countdown runs on
 * RxTimerUtils, so onDestroy cancels it to keep ticks away from a destroyed screen.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.FindPasswordComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.FindPasswordModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.FindPasswordContract;
import com.lorriro.tiku.mvp.presenter.FindPasswordPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.utils.RxTimerUtils;
import com.lorriro.tiku.utils.StringUtils;
import com.lorriro.tiku.utils.ToastUtils;

/**
 * Screen for a user who forgot the password: an SMS code sent to the typed mobile confirms the new
 * password.
 */
public class FindPasswordActivity extends BaseActivity<FindPasswordContract.FindPasswordView, FindPasswordPresenter> implements FindPasswordContract.FindPasswordView {
    /**
     * Filled by the view binding from the layout by id; these stay null before binding and after
     * unbind.
     */
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FindPasswordActivity.class));
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_layout);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("找回密码");
        msgLayout.setOnClickListener(v -> finish());
    }

    /**
     * Both buttons land here. The mobile is read and trimmed for either action before the switch
     * picks which one runs.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    void click(View view) {
        String mobile = mEtAccount.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_code:
                presenter.requestVerifyCode(mobile);
                break;
            case R.id.btn_confirm:
                String password = mEtPassword.getText().toString().trim();
                // Only the password is checked locally. A failing one shows a toast and no request
                // is sent, while mobile and code go through as typed.
                if (!StringUtils.isPassword(password)) {
                    ToastUtils.showToastInCenter("密码不合法");
                    return;
                }
                // Argument order is mobile, new password, code.
                presenter.changePassword(mobile, password, mEtCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        AppComponent component = ((BaseApplication) getApplication()).getAppComponent();
        FindPasswordComponent.builder()
                .setAppComponent(component)
                .setActivityModule(new ActivityModule(this))
                .setFindPasswordModule(new FindPasswordModule(this))
                .build().inject(this);
    }


    /**************************************************回调**********************************************/
    @Override
    public void showPasswordChanged() {
        finish();
    }

    @Override
    public void showCodeSent() {
        // Disabled first so no second code can be requested while the countdown runs.
        mBtnGetCode.setEnabled(false);
        // The same 60-tick countdown as the register and modify-password screens.
        RxTimerUtils.interval(1000L, number -> {
            // number counts timer ticks. For example, number 15 shows (45s), and once number
            // reaches 60 the button is enabled again with its first label.
            if (number >= 60L) {
                mBtnGetCode.setEnabled(true);
                mBtnGetCode.setText("获取验证码");
                // Stops the interval so no later tick overwrites the restored label.
                RxTimerUtils.cancel();
            } else {
                mBtnGetCode.setText("(" + (60L - number) + "s)后重新获取");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a pending tick cannot reach mBtnGetCode once the
        // screen is gone.
        RxTimerUtils.cancel();
        super.onDestroy();
    }
}
