/*
 * Connects FaultDetailActivity's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each id, checks its type and stores the view in the target, and
 * hooks btn_delete and rl_msg to target.click. unbind reverses this once, clearing the fields and
 * both listeners.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class FaultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private FaultDetailActivity target;

  /**
   * The two clickable views are kept here because unbind must remove their listeners, and rl_msg
   * has no field in the activity.
   */
  private View viewBtnDelete;

  private View viewRlMsg;

  public FaultDetailActivity_ViewBinding(final FaultDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so the
    // layout must contain every id listed here.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'click'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    viewBtnDelete = view;
    // DebouncingOnClickListener ignores a click that arrives right after another before passing it
    // to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // findRequiredViewAsType adds a type check and fails if the found view is not of the given
    // class, for example a non-LinearLayout under ll_question.
    target.mTvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'mTvQuestionText'", TextView.class);
    target.mLlQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    target.mTvAnswerAText = Utils.findRequiredViewAsType(source, R.id.tv_answer_a_text, "field 'mTvAnswerAText'", TextView.class);
    target.mCardViewA = Utils.findRequiredViewAsType(source, R.id.cardView_a, "field 'mCardViewA'", CardView.class);
    target.mTvAnwserA = Utils.findRequiredViewAsType(source, R.id.tv_anwser_a, "field 'mTvAnwserA'", TextView.class);
    target.mLlA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'mLlA'", LinearLayout.class);
    target.mTvAnswerBText = Utils.findRequiredViewAsType(source, R.id.tv_answer_b_text, "field 'mTvAnswerBText'", TextView.class);
    target.mCardViewB = Utils.findRequiredViewAsType(source, R.id.cardView_b, "field 'mCardViewB'", CardView.class);
    target.mTvAnwserB = Utils.findRequiredViewAsType(source, R.id.tv_anwser_b, "field 'mTvAnwserB'", TextView.class);
    target.mLlB = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'mLlB'", LinearLayout.class);
    target.mTvAnswerCText = Utils.findRequiredViewAsType(source, R.id.tv_answer_c_text, "field 'mTvAnswerCText'", TextView.class);
    target.mCardViewC = Utils.findRequiredViewAsType(source, R.id.cardView_c, "field 'mCardViewC'", CardView.class);
    target.mTvAnwserC = Utils.findRequiredViewAsType(source, R.id.tv_anwser_c, "field 'mTvAnwserC'", TextView.class);
    target.mLlC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
    target.mTvAnswerDText = Utils.findRequiredViewAsType(source, R.id.tv_answer_d_text, "field 'mTvAnswerDText'", TextView.class);
    target.mCardViewD = Utils.findRequiredViewAsType(source, R.id.cardView_d, "field 'mCardViewD'", CardView.class);
    target.mTvAnwserD = Utils.findRequiredViewAsType(source, R.id.tv_anwser_d, "field 'mTvAnwserD'", TextView.class);
    target.mLlD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'mLlD'", LinearLayout.class);
    target.mTvAnswerEText = Utils.findRequiredViewAsType(source, R.id.tv_answer_e_text, "field 'mTvAnswerEText'", TextView.class);
    target.mCardViewE = Utils.findRequiredViewAsType(source, R.id.cardView_e, "field 'mCardViewE'", CardView.class);
    target.mTvAnwserE = Utils.findRequiredViewAsType(source, R.id.tv_anwser_e, "field 'mTvAnwserE'", TextView.class);
    target.mLlE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'mLlE'", LinearLayout.class);
    target.mTvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer, "field 'mTvCorrectAnswer'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    // rl_msg gets only a listener and no field, and click tells it apart from btn_delete by view
    // id.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'click'");
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FaultDetailActivity target = this.target;
    // A second unbind throws, because target is cleared just below before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDelete = null;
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
    target.mTvCorrectAnswer = null;
    target.mTvAnalysis = null;
    target.mLlAnalysis = null;

    // Removing the listeners keeps the views from reaching the activity through target.click after
    // unbinding.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
  }
}
