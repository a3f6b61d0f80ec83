/*
 * Hands the typed phone number and password to the presenter, and routes the register and
 * forgotten-password links to their screens. The presenter is injected in initData, from a
 * component on the application's AppComponent with this activity as its view. On success it calls
 * showLoginSuccess, which only closes this screen, and the back area of the title bar closes it
 * too.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.LoginComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.LoginModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.custom.view.ClearEditTextViewInLogin;
import com.lorriro.tiku.mvp.contract.LoginContract;
import com.lorriro.tiku.mvp.presenter.LoginPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

/**
 * Log-in screen taking the phone number and password, with the ways to sign up and to reset a
 * forgotten password.
 */
public class LoginActivity extends BaseActivity<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {
    /**
     * Custom edit texts filled by the view binding; their trimmed text is read only when login is
     * tapped.
     */
    @BindView(R.id.et_account)
    ClearEditTextViewInLogin mEtAccount;
    @BindView(R.id.et_password)
    ClearEditTextViewInLogin mEtPassword;

    /**
     * Unlike the other account screens, this accepts any Activity as caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("登录");
        msgLayout.setOnClickListener(v -> finish());
    }

    /**
     * One handler serves three views; the view binding forwards each tap here along with the
     * tapped view.
     */
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // No local checks here: both values go to the presenter trimmed, whether empty or
                // not.
                presenter.login(mEtAccount.getText().toString().trim(), mEtPassword.getText().toString().trim());
                break;
            case R.id.tv_register:
                // Register and reset open on top of this screen, which stays underneath, so
                // backing out of them returns here.
                RegisterActivity.start(this);
                break;
            case R.id.tv_forget_password:
                FindPasswordActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        AppComponent component = ((BaseApplication) getApplication()).getAppComponent();
        LoginComponent.builder()
                .setAppComponent(component)
                .setActivityModule(new ActivityModule(this))
                .setLoginModule(new LoginModule(this))
                .build().inject(this);
    }


    /**************************************************回调**********************************************/
    @Override
    public void showLoginSuccess() {
        // The presenter has already opened the home screen.
        finish();
    }
}
