/*
 * ButterKnife binding for EditProfileActivity: it fills the three text fields, the save button and
 * the graduation field from source, and routes clicks on save, the graduation field, rl_msg and
 * tv_right to the activity's click(). unbind nulls the fields and removes all four listeners; a
 * second call throws because target is already cleared.
 */
package com.lorriro.tiku.mvp.view.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View saveView;

  private View graduateYearView;

  private View msgView;

  private View rightView;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'mEtMajor'", EditText.class);
    // btn_save is both a field and a click target, so one lookup serves the cast and the listener;
    // tv_graduate_year below works the same way.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'click'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
    // Debouncing keeps a quick double tap from sending the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_graduate_year, "field 'mTvGraduateYear' and method 'click'");
    target.mTvGraduateYear = Utils.castView(view, R.id.tv_graduate_year, "field 'mTvGraduateYear'", TextView.class);
    graduateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_msg and tv_right have no fields in the activity and are looked up only to take a
    // listener, yet they are still required, so a layout without them fails during binding.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'click'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mBtnSave = null;
    target.mTvGraduateYear = null;

    saveView.setOnClickListener(null);
    saveView = null;
    graduateYearView.setOnClickListener(null);
    graduateYearView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
