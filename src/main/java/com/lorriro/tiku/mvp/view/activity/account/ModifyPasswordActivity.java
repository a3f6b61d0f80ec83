/*
 * Password-change screen driven by an SMS code sent to the cached account mobile. bindViews reads
 * that mobile and shows it, the get-code button asks the presenter to send a code to it, and the
 * update button checks the new password locally before passing mobile, code and password to the
 * presenter. initData builds a Dagger component from the application's AppComponent to inject the
 * presenter. The presenter answers through showCodeSent, which starts a 60-tick countdown on the
 * get-code button, and showPasswordReset, which closes the screen; onDestroy cancels the timer.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerModifyPasswordComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.ModifyPasswordModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.ModifyPasswordContract;
import com.lorriro.tiku.mvp.presenter.ModifyPasswordPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.RxTimerUtils;
import com.lorriro.tiku.utils.StringUtils;
import com.lorriro.tiku.utils.ToastUtils;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordContract.ModifyPasswordView, ModifyPasswordPresenter> implements ModifyPasswordContract.ModifyPasswordView {
    @BindView(R.id.tv_password)
    EditText mTvPassword;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_code)
    EditText mTvCode;
    @BindView(R.id.frameLayout2)
    FrameLayout mFrameLayout2;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_update)
    Button mBtnUpdate;


    private String mobile;

    /**
     * Set true while the countdown started in showCodeSent runs and false when it reaches 60.
     */
    private boolean codeCounting = false;//验证码的避免多次显示

    private int lastLength = 0;


    /**
     * Any BaseActivity can launch this screen, since it serves as the Intent's context.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ModifyPasswordActivity.class));
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password_layout);
        ButterKnife.bind(this);
    }


    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("修改密码");

        // The mobile is read from the cache once here; both the send-code and the change-password
        // calls use this stored value, not any typed input.
        mobile = CacheUtils.getAccountMobile(this);
        mTvMobile.setText("你当前的手机号是：" + mobile);

    }


    @OnClick({R.id.btn_get_code, R.id.btn_update, R.id.rl_msg})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                finish();
                break;
            case R.id.btn_get_code:
                presenter.sendVerifyCode(mobile);
                break;
            case R.id.btn_update:
                String code = mTvCode.getText().toString().trim();
                String password = mTvPassword.getText().toString().trim();

                // Only the password is checked on the device; the code is passed on trimmed, even
                // when empty.
                if (!StringUtils.isPassword(password)) {
                    ToastUtils.showToastInCenter("密码不合法");
                    return;
                }

                presenter.changePassword(mobile, code, password);
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {
        AppComponent component = ((BaseApplication) getApplication()).getAppComponent();
        DaggerModifyPasswordComponent.builder()
                .setAppComponent(component)
                .setActivityModule(new ActivityModule(this))
                .setModifyPasswordModule(new ModifyPasswordModule(this))
                .build().inject(this);
    }


    /**************************************************回调**********************************************/
    @Override
    public void showPasswordReset() {
        finish();
    }


    @Override
    public void showCodeSent() {
        codeCounting = true;
        mBtnGetCode.setEnabled(false);
        // With tick number n the button shows 60 - n seconds, e.g. n = 5 gives "(55s)"; once n
        // reaches 60 the button is re-enabled, its label restored and the timer cancelled.
        RxTimerUtils.interval(1000L, number -> {
            if (number >= 60L) {
                codeCounting = false;
                mBtnGetCode.setEnabled(true);
                mBtnGetCode.setText("获取验证码");
                RxTimerUtils.cancel();
            } else {
                mBtnGetCode.setText("(" + (60L - number) + "s)后重新获取");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps the timer callback from touching this screen's
        // buttons after it is gone.
        RxTimerUtils.cancel();
        super.onDestroy();
    }
}
