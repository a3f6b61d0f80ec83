/*
 * Form for the user's name, school, major and graduation month, opened empty or prefilled from a
 * PersonalInfoBean passed in the intent. Save sends the trimmed form values to the presenter; on
 * success showEditProfileSuccess posts PersonalInfoUpdateEventType, which PersonalInfoActivity
 * listens for to reload, and closes the screen. The back area and the skip text both just close
 * it. Tapping the graduation field opens a date wheel whose chosen year and month are written back
 * into that field.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerEditProfileComponent;
import com.lorriro.tiku.custom.view.wheel.DateWheelDialog;
import com.lorriro.tiku.custom.view.wheel.DateWheelFrameLayout;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.EditProfileModule;
import com.lorriro.tiku.mvp.contract.EditProfileContract;
import com.lorriro.tiku.mvp.presenter.SaveProfilePresenter;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.rxbus.event.PersonalInfoUpdateEventType;

import java.util.Calendar;

public class EditProfileActivity extends BaseActivity<EditProfileContract.EditProfileView, SaveProfilePresenter> implements EditProfileContract.EditProfileView {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.et_major)
    EditText mEtMajor;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_graduate_year)
    TextView mTvGraduateYear;

    private DateWheelDialog dateWheelDialog;
    private String todayText;
    /**
     * Set to the same text as the graduation field when a date is picked; saving reads the field,
     * not this.
     */
    private String selectedGraduateYear;

    /**
     * Null when the screen is opened through the overload without a bean, which leaves the form
     * blank.
     */
    private PersonalInfoBean personalInfo;

    public static void start(BaseActivity activity, PersonalInfoBean personalInfo) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        intent.putExtra("personalInfoBean", personalInfo);
        activity.startActivity(intent);
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        // getParcelableExtra yields null when the intent carries no bean.
        personalInfo = getIntent().getParcelableExtra("personalInfoBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("基本信息");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("跳过");
        rightText.setTextSize(14);
        if (personalInfo != null) {
            mEtName.setText(personalInfo.student_name);
            // Places the cursor after the prefilled name.
            mEtName.setSelection(personalInfo.student_name.length());
            mEtSchool.setText(personalInfo.graduate_school);
            mEtMajor.setText(personalInfo.detail_major);
            mTvGraduateYear.setText(personalInfo.graduate_year);

        }
    }

    @OnClick({R.id.btn_save, R.id.rl_msg, R.id.tv_graduate_year, R.id.tv_right})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The graduation value comes from the TextView's text, so a prefilled value or a
                // picked year.month is sent exactly as shown.
                presenter.saveProfile(
                        mEtName.getText().toString().trim(),
                        mEtSchool.getText().toString().trim(),
                        mEtMajor.getText().toString().trim(),
                        mTvGraduateYear.getText().toString().trim()
                );
                break;
            case R.id.rl_msg:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.tv_graduate_year:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Calendar months start at 0, hence the +1 for display: month index 2 is written
                // as 3.
                todayText = "" + year + "-" + (month + 1) + "-" + day;

                // The wheel gets the zero-based month unchanged, and its last selectable year is
                // five years after the current one.
                dateWheelDialog = new DateWheelDialog(this, year, month);
                DateWheelFrameLayout frameLayout = dateWheelDialog.getWheelLayout();
                frameLayout.setEndYear(year + 5);
                dateWheelDialog.show();
                // The listener is attached after show(); it closes the dialog both on a pick and
                // on cancel.
                setDateChangeListener(frameLayout);
                break;

        }
    }

    /**
     * 设置时间改变监听器
     */
    public void setDateChangeListener(DateWheelFrameLayout frameLayout) {
        frameLayout.setOnDateChangedListener(new DateWheelFrameLayout.OnDateChangedListener() {
            @Override
            public void onDateSet(String year, String month, String day) {
                // Shows the pick as year.month, the form that save later reads back from this
                // field.
                mTvGraduateYear.setText(year + "." + month);
                selectedGraduateYear = year + "." + month;
                dateWheelDialog.cancel();
            }

            @Override
            public void onCancel() {
                dateWheelDialog.cancel();
            }
        });

    }

    @Override
    public void initData() {
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        // Injects this activity's members, the presenter included, from a component built on the
        // app-wide AppComponent.
        DaggerEditProfileComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .editProfileModule(new EditProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEditProfileSuccess() {
        // Tells subscribers such as PersonalInfoActivity to reload before this screen closes.
        postEvent(new PersonalInfoUpdateEventType(1));
        finish();
    }
}
