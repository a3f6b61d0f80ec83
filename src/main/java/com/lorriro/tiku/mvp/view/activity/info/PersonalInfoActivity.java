/*
 * Profile screen: on creation it asks the presenter for the user's info and shows it through
 * showPersonalInfo, with placeholder text for empty values. It subscribes to
 * PersonalInfoUpdateEventType, so a save in EditProfileActivity reloads it. Its buttons lead to
 * editing, password change, the faults list and feedback. Logout goes through a confirm dialog
 * whose buttons come back to onClick, which clears cached user data and returns to the index
 * screen.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerPersonalInfoComponent;
import com.lorriro.tiku.custom.view.ConfirmDialog;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.PersonalInfoModule;
import com.lorriro.tiku.mvp.contract.PersonalInfoContract;
import com.lorriro.tiku.mvp.presenter.PersonalInfoPresenter;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;
import com.lorriro.tiku.mvp.view.activity.account.FeedbackActivity;
import com.lorriro.tiku.mvp.view.activity.account.ModifyPasswordActivity;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.faults.MyFaultsActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.rxbus.event.PersonalInfoUpdateEventType;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.StringUtils;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoContract.PersonalInfoView, PersonalInfoPresenter> implements View.OnClickListener, PersonalInfoContract.PersonalInfoView {
    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_faults_num)
    TextView mTvFaultsNum;
    @BindView(R.id.tv_accurate)
    TextView mTvAccurate;
    @BindView(R.id.tv_question_desc)
    TextView mTvQuestionDesc;
    @BindView(R.id.tv_faults_desc)
    TextView mTvFaultsDesc;
    @BindView(R.id.tv_accurate_desc)
    TextView mTvAccurateDesc;
    @BindView(R.id.ll_modify_pwd)
    LinearLayout mLlModifyPwd;
    @BindView(R.id.ll_my_faults)
    LinearLayout mLlMyFaults;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.rl_question_num)
    RelativeLayout mRlQuestionNum;
    @BindView(R.id.faults_num)
    RelativeLayout mFaultsNum;
    @BindView(R.id.ll_accurate)
    RelativeLayout mLlAccurate;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    /**
     * Last loaded profile; the edit button passes it on, so before the first load arrives it is
     * null and the edit form opens blank.
     */
    private PersonalInfoBean personalInfo;

    /**
     * Created by the logout tap and dismissed from onClick, which relies on it having been created
     * first.
     */
    private Dialog logoutDialog;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_layout);
        ButterKnife.bind(this);
        presenter.loadPersonalInfo();
        subscribeEvent(PersonalInfoUpdateEventType.class);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbar.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.ll_modify_pwd, R.id.ll_my_faults, R.id.ll_feedback, R.id.tv_logout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                EditProfileActivity.start(this, personalInfo);
                break;
            case R.id.ll_modify_pwd:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.ll_my_faults:
                MyFaultsActivity.start(this);
                break;
            case R.id.ll_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.tv_logout:
                // This activity is also passed as the View.OnClickListener, and the dialog's
                // button ids are handled in onClick, not in click.
                logoutDialog = ConfirmDialog.create("确认退出？", "退出", "取消", this, this);
                break;
        }

    }

    @Override
    protected void onEvent(Object event) {
        super.onEvent(event);
        // Reloads after EditProfileActivity reports a successful save.
        if (event instanceof PersonalInfoUpdateEventType) {
            presenter.loadPersonalInfo();
        }
    }

    private void logout() {
        // Clears cached user data, then closes this screen and opens a new index screen.
        CacheUtils.clearUserInfo(this);
        finish();
        IndexActivity.start(this);
    }

    @Override
    public void showPersonalInfo(PersonalInfoBean data) {
        this.personalInfo = data;
        // Empty values fall back to placeholder text, and the counts fall back to "0".
        mTvName.setText(StringUtils.isNotEmpty(data.student_name) ? data.student_name : "某同学");
        mTvSchool.setText(StringUtils.isNotEmpty(data.graduate_school) ? data.graduate_school : "某学校");
        mTvMajor.setText(StringUtils.isNotEmpty(data.detail_major) ? data.detail_major : "某专业");
        mTvQuestionNum.setText(StringUtils.isNotEmpty(data.ids_count) ? data.ids_count : "0");
        mTvFaultsNum.setText(StringUtils.isNotEmpty(data.ids_wrong) ? data.ids_wrong : "0");
        // ids_rate is treated as a fraction: it is scaled by 100, cut to at most four characters
        // with a trailing dot dropped, and any result starting with 0 (below 1) becomes 0.
        // Examples: "0.9" gives 90.0 and "90.0%"; "1" gives 100.0, then "100." and "100%"; "0.004"
        // gives a value under 1 and "0%".
        if (StringUtils.isEmpty(data.ids_rate)) {
            mTvAccurate.setText("--");
        } else {
            String str = "" + Float.valueOf(data.ids_rate) * 100;
            if (str.length() > 4) {
                str = str.substring(0, 4);
            }
            if (str.endsWith(".")) {
                str = str.substring(0, str.length() - 1);
            }
            if (str.startsWith("0")) {
                str = "0";
            }
            mTvAccurate.setText(str + "%");
        }
    }

    @Override
    public void initData() {
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        // Injects this activity's members, the presenter included, from a component built on the
        // app-wide AppComponent.
        DaggerPersonalInfoComponent.builder()
                .setAppComponent(appComponent)
                .setActivityModule(new ActivityModule(this))
                .setPersonalInfoModule(new PersonalInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_btn:
                // Both buttons close the dialog; only the confirm button also logs out.
                logoutDialog.dismiss();
                break;
            case R.id.tv_confrim_btn:
                logoutDialog.dismiss();
                logout();
                break;
        }
    }
}
