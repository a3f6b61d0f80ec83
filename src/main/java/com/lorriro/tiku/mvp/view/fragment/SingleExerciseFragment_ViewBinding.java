/*
 * Connects SingleExerciseFragment's annotated fields and click handlers to the views in its
 * inflated layout, and later undoes that link. The constructor finds each view by id and assigns
 * it to the matching fragment field. It gives the five option rows and the commit button
 * debouncing listeners that forward to click or commit. The clickable views are kept so that
 * unbind can detach their listeners. unbind then clears every field and may run only once.
 */
package com.lorriro.tiku.mvp.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class SingleExerciseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null to mark the bindings as cleared.
   */
  private SingleExerciseFragment target;

  /**
   * Kept only so that unbind can remove this row's listener; clickViewB to clickViewE and
   * commitView serve the same purpose.
   */
  private View clickViewA;

  private View clickViewB;

  private View clickViewC;

  private View clickViewD;

  private View clickViewE;

  private View commitView;

  public SingleExerciseFragment_ViewBinding(final SingleExerciseFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field assignment and a listener.
    View view;
    // Throws if tv_question_text is missing or is not a TextView, using the quoted text to name
    // the field in the message.
    target.mTvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'mTvQuestionText'", TextView.class);
    target.mLlQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    target.mTvAnswerAText = Utils.findRequiredViewAsType(source, R.id.tv_answer_a_text, "field 'mTvAnswerAText'", TextView.class);
    target.mCardViewA = Utils.findRequiredViewAsType(source, R.id.cardView_a, "field 'mCardViewA'", CardView.class);
    target.mTvAnwserA = Utils.findRequiredViewAsType(source, R.id.tv_anwser_a, "field 'mTvAnwserA'", TextView.class);
    // Looked up and cast in two steps because the same view also receives a listener. The
    // description names both the field and the method, so the error message identifies whichever
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ll_a, "field 'mLlA' and method 'click'");
    target.mLlA = Utils.castView(view, R.id.ll_a, "field 'mLlA'", LinearLayout.class);
    clickViewA = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run click
    // twice before the next-question timer fires.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so that click can switch on its id.
        target.click(p0);
      }
    });
    target.mTvAnswerBText = Utils.findRequiredViewAsType(source, R.id.tv_answer_b_text, "field 'mTvAnswerBText'", TextView.class);
    target.mCardViewB = Utils.findRequiredViewAsType(source, R.id.cardView_b, "field 'mCardViewB'", CardView.class);
    target.mTvAnwserB = Utils.findRequiredViewAsType(source, R.id.tv_anwser_b, "field 'mTvAnwserB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_b, "field 'mLlB' and method 'click'");
    target.mLlB = Utils.castView(view, R.id.ll_b, "field 'mLlB'", LinearLayout.class);
    clickViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvAnswerCText = Utils.findRequiredViewAsType(source, R.id.tv_answer_c_text, "field 'mTvAnswerCText'", TextView.class);
    target.mCardViewC = Utils.findRequiredViewAsType(source, R.id.cardView_c, "field 'mCardViewC'", CardView.class);
    target.mTvAnwserC = Utils.findRequiredViewAsType(source, R.id.tv_anwser_c, "field 'mTvAnwserC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_c, "field 'mLlC' and method 'click'");
    target.mLlC = Utils.castView(view, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
    clickViewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvAnswerDText = Utils.findRequiredViewAsType(source, R.id.tv_answer_d_text, "field 'mTvAnswerDText'", TextView.class);
    target.mCardViewD = Utils.findRequiredViewAsType(source, R.id.cardView_d, "field 'mCardViewD'", CardView.class);
    target.mTvAnwserD = Utils.findRequiredViewAsType(source, R.id.tv_anwser_d, "field 'mTvAnwserD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_d, "field 'mLlD' and method 'click'");
    target.mLlD = Utils.castView(view, R.id.ll_d, "field 'mLlD'", LinearLayout.class);
    clickViewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvAnswerEText = Utils.findRequiredViewAsType(source, R.id.tv_answer_e_text, "field 'mTvAnswerEText'", TextView.class);
    target.mCardViewE = Utils.findRequiredViewAsType(source, R.id.cardView_e, "field 'mCardViewE'", CardView.class);
    target.mTvAnwserE = Utils.findRequiredViewAsType(source, R.id.tv_anwser_e, "field 'mTvAnwserE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_e, "field 'mLlE' and method 'click'");
    target.mLlE = Utils.castView(view, R.id.ll_e, "field 'mLlE'", LinearLayout.class);
    clickViewE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound and listened to even when the fragment hides the button, so the listener is in place
    // whenever the button becomes visible.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is cleared at the
   * start of the first call.
   */
  @Override
  public void unbind() {
    SingleExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so that it no longer references the views after unbinding.
    target.mTvQuestionText = null;
    target.mLlQuestion = null;
    target.mTvAnswerAText = null;
    target.mCardViewA = null;
    target.mTvAnwserA = null;
    target.mLlA = null;
    target.mTvAnswerBText = null;
    target.mCardViewB = null;
    target.mTvAnwserB = null;
    target.mLlB = null;
    target.mTvAnswerCText = null;
    target.mCardViewC = null;
    target.mTvAnwserC = null;
    target.mLlC = null;
    target.mTvAnswerDText = null;
    target.mCardViewD = null;
    target.mTvAnwserD = null;
    target.mLlD = null;
    target.mTvAnswerEText = null;
    target.mCardViewE = null;
    target.mTvAnwserE = null;
    target.mLlE = null;
    target.mBtnCommit = null;

    // Detaches each listener before dropping the reference. These fields are assigned in the
    // constructor, so unbind depends on the constructor having completed.
    clickViewA.setOnClickListener(null);
    clickViewA = null;
    clickViewB.setOnClickListener(null);
    clickViewB = null;
    clickViewC.setOnClickListener(null);
    clickViewC = null;
    clickViewD.setOnClickListener(null);
    clickViewD = null;
    clickViewE.setOnClickListener(null);
    clickViewE = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
