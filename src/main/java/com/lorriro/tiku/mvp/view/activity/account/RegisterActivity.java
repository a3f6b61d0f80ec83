/*
 * Registration screen: the user enters a phone number, a password and an SMS code. Text watchers
 * group the number as 3-4-4 digits with spaces and enable the register and get-code buttons only
 * when the fields have the required lengths. Clicks go to the injected presenter to send a code or
 * register, and its callbacks either start a 60-tick countdown on the get-code button or close the
 * screen. The agreement line gets a clickable grey span that opens UserContractActivity. The
 * presenter comes from a Dagger component built in initData.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerRegisterComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.RegisterModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.custom.view.ClearEditTextViewInLogin;
import com.lorriro.tiku.mvp.contract.RegisterContract;
import com.lorriro.tiku.mvp.presenter.RegisterPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.utils.RxTimerUtils;
import com.lorriro.tiku.utils.StringUtils;
import com.lorriro.tiku.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<RegisterContract.RegisterView, RegisterPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_app_desc)
    TextView mTvAppDesc;
    @BindView(R.id.tv_account_desc)
    TextView mTvAccountDesc;
    @BindView(R.id.tv_code_desc)
    TextView mTvCodeDesc;
    @BindView(R.id.et_account)
    ClearEditTextViewInLogin mEtAccount;
    @BindView(R.id.tv_password_dessc)
    TextView mTvPasswordDessc;
    @BindView(R.id.et_password)
    ClearEditTextViewInLogin mEtPassword;
    @BindView(R.id.et_code)
    ClearEditTextViewInLogin mEtCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_contract)
    TextView mTvContract;

    /**
     * True during the send-code countdown; the account watcher reads it so typing cannot re-enable
     * the get-code button mid-countdown.
     */
    private boolean codeCounting = false;//验证码的避免多次显示

    /**
     * Account text length just before each edit, compared in afterTextChanged to tell typing from
     * deleting.
     */
    private int lastLength = 0;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        ButterKnife.bind(this);
    }


    @Override
    public void bindViews() {
        super.bindViews();
        // The shared toolbar is hidden because this layout has its own back image (iv_back).
        toolbar.setVisibility(View.GONE);
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching length 3 or 8 by typing appends a space, so "123" becomes "123 " and
                // "123 4567" becomes "123 4567 "; when deleting down to those lengths nothing is
                // added, so the space can be removed. The append runs this watcher again, but then
                // the length is 4 or 9, so it does not loop.
                if (s.length() == 3 || s.length() == 8) {
                    if (s.length() > lastLength) {
                        s.append(" ");//在3，8索引首插入空格
                    }
                }
                // 13 characters means 11 digits plus the two inserted spaces; trim removes only
                // leading and trailing blanks. Register needs that, a password of at least 6
                // characters and a code of exactly 6.
                if (mEtAccount.getText().toString().trim().length() == 13 && mEtPassword.getText().toString().trim().length() >= 6
                        && mEtCode.getText().toString().trim().length() == 6
                ) {
                    mBtnRegister.setEnabled(true);

                } else {
                    mBtnRegister.setEnabled(false);
                }

                // The get-code button needs a full 13-character number and no running countdown.
                if (mEtAccount.getText().toString().trim().length() == 13 && !codeCounting) {
                    mBtnGetCode.setEnabled(true);
                } else {
                    mBtnGetCode.setEnabled(false);
                }
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same register rule is repeated in all three watchers so whichever field
                // changes last decides the button; a change to the rule must be made in each. This
                // watcher and the password one leave the get-code button alone.
                if (mEtAccount.getText().toString().trim().length() == 13 && mEtPassword.getText().toString().trim().length() >= 6
                        && mEtCode.getText().toString().trim().length() == 6
                ) {
                    mBtnRegister.setEnabled(true);
                } else {
                    mBtnRegister.setEnabled(false);
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().trim().length() == 13 && mEtPassword.getText().toString().trim().length() >= 6
                        && mEtCode.getText().toString().trim().length() == 6
                ) {
                    mBtnRegister.setEnabled(true);
                } else {
                    mBtnRegister.setEnabled(false);
                }
            }
        });


        // The span offsets below depend on this exact wording.
        String str = "注册即表示您已同意《示例用户协议》";
        SpannableString ss = new SpannableString(str);

        CharacterStyle cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserContractActivity.Companion.start(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // Offsets 10 to length - 1 cover the six characters between 《 and 》, leaving both brackets
        // outside the clickable and coloured range.
        ss.setSpan(cs, 10, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.grey));
        ss.setSpan(foregroundColorSpan, 10, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        mTvContract.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mTvContract.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_register})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                // The number is sent with its inner spaces, e.g. "123 4567 8901", since trim only
                // strips the ends.
                presenter.sendCode(mEtAccount.getText().toString().trim());
                break;
            case R.id.btn_register:
                String password = mEtPassword.getText().toString().trim();
                // Only the password is validated here; the number and code were only
                // length-checked by the watchers.
                if (!StringUtils.isPassword(password)) {
                    ToastUtils.showToastInCenter("密码不合法");
                    return;
                }
                presenter.register(mEtAccount.getText().toString().trim(), password, mEtCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {
        AppComponent component = ((BaseApplication) getApplication()).getAppComponent();
        DaggerRegisterComponent.builder()
                .setAppComponent(component)
                .setActivityModule(new ActivityModule(this))
                .setRegisterModule(new RegisterModule(this))
                .build().inject(this);
    }


    /**************************************************回调**********************************************/
    @Override
    public void showCodeSent() {
        mBtnGetCode.setEnabled(false);
        // Setting the flag together with disabling the button stops the account watcher from
        // turning it back on while the countdown runs.
        codeCounting = true;
        // Tick n shows 60 - n seconds, e.g. n = 10 gives "(50s)"; at 60 the button is re-enabled
        // whatever the account field holds, and the timer is cancelled.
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
    public void showRegisterSuccess() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps its callback from updating buttons of a destroyed screen.
        RxTimerUtils.cancel();
        super.onDestroy();
    }
}
