/*
 * Connects ExerciseAnalysisFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view, checks its type and
 * stores it in the matching field of the target; unbind drops the target and sets every one of
 * those fields back to null. ButterKnife.bind(this, view) in the fragment's onCreateView leads to
 * the constructor, so the fields are filled before that method uses them.
 */
package com.lorriro.tiku.mvp.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.tiku.R;

public class ExerciseAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ExerciseAnalysisFragment target;

  /**
   * source must be the root of the inflated fragment layout, since every id is searched beneath
   * it.
   */
  public ExerciseAnalysisFragment_ViewBinding(ExerciseAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once with an
    // exception whose message uses the quoted field description, rather than leaving the field
    // null.
    target.mTvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'mTvQuestionNumber'", TextView.class);
    target.mTvFaultNumbers = Utils.findRequiredViewAsType(source, R.id.tv_fault_numbers, "field 'mTvFaultNumbers'", TextView.class);
    target.mTvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'mTvQuestionText'", TextView.class);
    target.mLlQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    // Each option A to E has the same four views, bound in this order: letter text, card, option
    // text and row layout.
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
    // The answer and analysis views close the list; mLlAnalysis also receives the analysis images
    // added at run time.
    target.mTvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'mTvYourAnswer'", TextView.class);
    target.mTvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer, "field 'mTvCorrectAnswer'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the nulling below still reach the
    // fragment.
    ExerciseAnalysisFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later access to them throws
    // NullPointerException.
    target.mTvQuestionNumber = null;
    target.mTvFaultNumbers = null;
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
    target.mTvYourAnswer = null;
    target.mTvCorrectAnswer = null;
    target.mTvAnalysis = null;
    target.mLlAnalysis = null;
  }
}
