/*
 * Connects a feedback form to its presenter. initData injects the presenter through a component
 * built on the application's AppComponent. bindViews wires the back area and the submit button.
 * The presenter's success callback then closes the screen. The two fields are read only when
 * submit is tapped, so the presenter gets whatever text is in them at that moment.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerFeedbackComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.FeedbackModule;
import com.lorriro.tiku.mvp.contract.FeedbackContract;
import com.lorriro.tiku.mvp.presenter.FeedbackPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;

/**
 * Feedback form: a text and an email to answer to. A sent feedback closes the screen.
 */
public class FeedbackActivity extends BaseActivity<FeedbackContract.FeedbackView, FeedbackPresenter> implements FeedbackContract.FeedbackView {

    private EditText mEtContent;
    private EditText mEtEmail;

    /**
     * Takes a BaseActivity rather than any Context and passes no extras.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    /**
     * Left empty because this screen sets its layout in onCreate instead.
     */
    @Override
    protected void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("意见反馈");
        msgLayout.setOnClickListener(v -> finish());
        mEtContent = findViewById(R.id.et_content);
        mEtEmail = findViewById(R.id.et_email);
        // Both texts are trimmed, so an input of only spaces reaches the presenter as an empty
        // string. No check is made here before sending.
        findViewById(R.id.btn_submit).setOnClickListener(v -> presenter.submitFeedback(
                mEtContent.getText().toString().trim(),
                mEtEmail.getText().toString().trim()));
    }

    @Override
    public void initData() {
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        // Builds this screen's component on the application-wide AppComponent and injects the
        // activity, which sets the presenter that the submit click uses.
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called once the feedback has been accepted; finishing returns to the screen that opened this
     * one.
     */
    @Override
    public void showFeedbackSuccess() {
        finish();
    }
}
