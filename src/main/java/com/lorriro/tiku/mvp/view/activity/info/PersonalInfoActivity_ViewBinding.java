/*
 * Binds PersonalInfoActivity to its inflated layout with Butter Knife. The constructor looks up
 * each view by id in source, casts it, and stores it in a field of the target. Six views also get
 * debounced click listeners, and all of them call the target's single click method. The clickable
 * views are also kept in this binding's own fields so that unbind can detach their listeners. The
 * expected order is one construction followed by at most one unbind, which clears every field it
 * set.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and nulled by unbind; a null value means the bindings were
     * already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Clickable views are kept here, apart from the target's fields, so unbind can remove their
     * listeners. This includes tv_edit, which has no field on the target.
     */
    private View ivBackView;
    private View llMyFaultsView;
    private View llModifyPwdView;
    private View llFeedbackView;
    private View tvLogoutView;
    private View tvEditView;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted field description in the message, if the id
        // is absent from source or the view is not of the requested type.
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
        // The view is found once and then used twice, cast into the field and given a listener, so
        // lookup and cast are separate calls here.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'click'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous
        // one's debounce has cleared, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to this one method with the tapped view, so click
                // can tell them apart by v's id.
                target.click(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
        target.mTvQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'mTvQuestionDesc'", TextView.class);
        target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
        target.mRlQuestionNum = Utils.findRequiredViewAsType(source, R.id.rl_question_num, "field 'mRlQuestionNum'", RelativeLayout.class);
        target.mTvFaultsDesc = Utils.findRequiredViewAsType(source, R.id.tv_faults_desc, "field 'mTvFaultsDesc'", TextView.class);
        target.mTvFaultsNum = Utils.findRequiredViewAsType(source, R.id.tv_faults_num, "field 'mTvFaultsNum'", TextView.class);
        target.mFaultsNum = Utils.findRequiredViewAsType(source, R.id.faults_num, "field 'mFaultsNum'", RelativeLayout.class);
        target.mTvAccurateDesc = Utils.findRequiredViewAsType(source, R.id.tv_accurate_desc, "field 'mTvAccurateDesc'", TextView.class);
        target.mTvAccurate = Utils.findRequiredViewAsType(source, R.id.tv_accurate, "field 'mTvAccurate'", TextView.class);
        target.mLlAccurate = Utils.findRequiredViewAsType(source, R.id.ll_accurate, "field 'mLlAccurate'", RelativeLayout.class);
        // The local view variable is reused for each clickable view, so its value is saved in a
        // field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.ll_my_faults, "field 'mLlMyFaults' and method 'click'");
        target.mLlMyFaults = Utils.castView(view, R.id.ll_my_faults, "field 'mLlMyFaults'", LinearLayout.class);
        llMyFaultsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "field 'mLlModifyPwd' and method 'click'");
        target.mLlModifyPwd = Utils.castView(view, R.id.ll_modify_pwd, "field 'mLlModifyPwd'", LinearLayout.class);
        llModifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'click'");
        target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'click'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tv_edit is bound only for its click; tvEditView is the binding's only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binding as used even if a later step throws.
        this.target = null;

        // Nulling the target's fields drops its references to the layout's views.
        target.mIvTopBg = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvSchool = null;
        target.mTvMajor = null;
        target.mTvQuestionDesc = null;
        target.mTvQuestionNum = null;
        target.mRlQuestionNum = null;
        target.mTvFaultsDesc = null;
        target.mTvFaultsNum = null;
        target.mFaultsNum = null;
        target.mTvAccurateDesc = null;
        target.mTvAccurate = null;
        target.mLlAccurate = null;
        target.mLlMyFaults = null;
        target.mLlModifyPwd = null;
        target.mFrameLayout = null;
        target.mLlFeedback = null;
        target.mTvLogout = null;

        // The anonymous listeners hold the target, so removing them breaks the path from each view
        // back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMyFaultsView.setOnClickListener(null);
        llMyFaultsView = null;
        llModifyPwdView.setOnClickListener(null);
        llModifyPwdView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
