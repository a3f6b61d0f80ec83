/*
 * Renders the analysis page of one exercise from the fragment's arguments. onCreate reads the
 * parcelled entry and the header values into fields, and onCreateView, which needs them, inflates
 * the layout, binds the views, then fills the header, the question text and images, options A to
 * E, the marked correct option, the user's answer when it differs, and the analysis text and
 * images. optionCount is rebuilt on each view creation and decides the analysis background.
 */
package com.lorriro.tiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.image.ImageLoader;
import com.lorriro.tiku.mvp.model.entity.ExercisesAnalysisBean;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivity;
import com.lorriro.tiku.utils.StringUtils;

/**
 * Fragment showing the analysis of a single exercise.
 */
public class ExerciseAnalysisFragment extends Fragment {
    @BindView(R.id.tv_question_number)
    TextView mTvQuestionNumber;
    @BindView(R.id.tv_fault_numbers)
    TextView mTvFaultNumbers;
    @BindView(R.id.tv_question_text)
    TextView mTvQuestionText;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.tv_answer_a_text)
    TextView mTvAnswerAText;
    @BindView(R.id.cardView_a)
    CardView mCardViewA;
    @BindView(R.id.tv_anwser_a)
    TextView mTvAnwserA;
    @BindView(R.id.ll_a)
    LinearLayout mLlA;
    @BindView(R.id.tv_answer_b_text)
    TextView mTvAnswerBText;
    @BindView(R.id.cardView_b)
    CardView mCardViewB;
    @BindView(R.id.tv_anwser_b)
    TextView mTvAnwserB;
    @BindView(R.id.ll_b)
    LinearLayout mLlB;
    @BindView(R.id.tv_answer_c_text)
    TextView mTvAnswerCText;
    @BindView(R.id.cardView_c)
    CardView mCardViewC;
    @BindView(R.id.tv_anwser_c)
    TextView mTvAnwserC;
    @BindView(R.id.ll_c)
    LinearLayout mLlC;
    @BindView(R.id.tv_answer_d_text)
    TextView mTvAnswerDText;
    @BindView(R.id.cardView_d)
    CardView mCardViewD;
    @BindView(R.id.tv_anwser_d)
    TextView mTvAnwserD;
    @BindView(R.id.ll_d)
    LinearLayout mLlD;
    @BindView(R.id.tv_answer_e_text)
    TextView mTvAnswerEText;
    @BindView(R.id.cardView_e)
    CardView mCardViewE;
    @BindView(R.id.tv_anwser_e)
    TextView mTvAnwserE;
    @BindView(R.id.ll_e)
    LinearLayout mLlE;
    @BindView(R.id.tv_your_answer)
    TextView mTvYourAnswer;
    @BindView(R.id.tv_correct_answer)
    TextView mTvCorrectAnswer;
    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    /**
     * Parcelled under "data"; onCreateView reads its sort, problem, answer, answer_right,
     * answer_user and analyse.
     */
    private ExercisesAnalysisBean.RstEntity entity;

    private ExercisesAnalysisActivity activity;
    private int type;
    /**
     * Number of visible options, from 2 for A and B up to 5.
     */
    private int optionCount = 2;
    /**
     * count and sort arrive as Strings and are appended to the header as they are.
     */
    private String count;
    private String faults;
    private String sort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, or the next line throws; onCreateView relies on
        // the "data", "type", "count" and "sort" keys.
        Bundle bundle = getArguments();
        entity = bundle.getParcelable("data");
        type = bundle.getInt("type");
        count = bundle.getString("count");
        faults = bundle.getString("faults");
        sort = bundle.getString("sort");
        // The host must be an ExercisesAnalysisActivity, or this cast throws ClassCastException.
        activity = (ExercisesAnalysisActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_analysis_layout, null);
        // Fills the @BindView fields from view; every field access below depends on it.
        ButterKnife.bind(this, view);
        StringBuilder numberText = new StringBuilder();
        // Type 1 numbers the header from entity.sort, any other type from the "sort" argument;
        // with sort 3 and count "10" the header reads 3/10题.
        if (type == 1) {
            numberText.append(entity.sort);
        } else {
            numberText.append(sort);
        }
        numberText.append("/").append(count).append("题");
        mTvQuestionNumber.setText(numberText.toString());
        SpannableStringBuilder questionText = new SpannableStringBuilder();
        questionText.append("第");
        questionText.append(entity.sort);
        questionText.append("题：");
        // The span covers only the text appended so far, the 第N题： prefix; with sort 3 that is 0 to
        // 4, and the title appended after stays uncoloured because the span is exclusive at its
        // end.
        questionText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_2)), 0, questionText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (StringUtils.isNotEmpty(entity.problem.title)) {
            questionText.append(entity.problem.title);
        }
        mTvQuestionText.setText(questionText);
        // A null or empty image list adds nothing; otherwise each image gets its own full-width
        // ImageView, with default_image_banner passed as the placeholder, appended to mLlQuestion
        // in list order.
        if (entity.problem.image == null || entity.problem.image.size() <= 0) {
        } else {
            for (int i = 0; i < entity.problem.image.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.getInstance().loadImage(entity.problem.image.get(i).url, R.drawable.default_image_banner, imageView);
                mLlQuestion.addView(imageView);
            }
        }
        // A and B are set unconditionally. C, D and E are hidden when null, so a two-option
        // question shows only A and B. A rebuilt view counts its options again.
        optionCount = 2;
        mTvAnwserA.setText(entity.answer.A);
        mTvAnwserB.setText(entity.answer.B);
        if (entity.answer.C != null) {
            mTvAnwserC.setText(entity.answer.C);
            mLlC.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlC.setVisibility(View.GONE);
        }
        if (entity.answer.D != null) {
            mTvAnwserD.setText(entity.answer.D);
            mLlD.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlD.setVisibility(View.GONE);
        }
        if (entity.answer.E != null) {
            mTvAnwserE.setText(entity.answer.E);
            mLlE.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlE.setVisibility(View.GONE);
        }
        // Only the option matching answer_right is greyed and its letter swapped for the tick
        // icon; any other value marks none, and a null answer_right throws, as a switch on a null
        // String does.
        switch (entity.answer_right) {
            case "A":
                mLlA.setBackgroundColor(getResources().getColor(R.color.grey_5));
                mTvAnswerAText.setText("");
                mTvAnswerAText.setBackgroundResource(R.drawable.icon_right_selection);
                break;
            case "B":
                mLlB.setBackgroundColor(getResources().getColor(R.color.grey_5));
                mTvAnswerBText.setText("");
                mTvAnswerBText.setBackgroundResource(R.drawable.icon_right_selection);
                break;
            case "C":
                mLlC.setBackgroundColor(getResources().getColor(R.color.grey_5));
                mTvAnswerCText.setText("");
                mTvAnswerCText.setBackgroundResource(R.drawable.icon_right_selection);
                break;
            case "D":
                mLlD.setBackgroundColor(getResources().getColor(R.color.grey_5));
                mTvAnswerDText.setText("");
                mTvAnswerDText.setBackgroundResource(R.drawable.icon_right_selection);
                break;
            case "E":
                mLlE.setBackgroundColor(getResources().getColor(R.color.grey_5));
                mTvAnswerEText.setText("");
                mTvAnswerEText.setBackgroundResource(R.drawable.icon_right_selection);
                break;
        }
        // alternate the analysis background depending on the number of visible options
        if (optionCount % 2 == 0) {
            // With A to D shown optionCount is 4 and the background is white; with A to C it is 3
            // and common_background is used.
            mLlAnalysis.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            mLlAnalysis.setBackgroundColor(getResources().getColor(R.color.common_background));
        }
        mTvCorrectAnswer.setText("正确答案：" + entity.answer_right);
        // equals is called on answer_user, so it must not be null; when it matches, only the
        // correct answer line is shown.
        if (entity.answer_user.equals(entity.answer_right)) {
            mTvYourAnswer.setVisibility(View.GONE);
        } else {
            mTvYourAnswer.setVisibility(View.VISIBLE);
            mTvYourAnswer.setText("你的答案：" + entity.answer_user);
        }
        // Unlike the question title, the analysis title is set without an empty check.
        mTvAnalysis.setText(entity.analyse.title);
        if (entity.analyse.image == null || entity.analyse.image.size() <= 0) {
        } else {
            // Analysis images get CENTER_INSIDE scaling but no layout params of their own, and are
            // appended to mLlAnalysis after its existing children.
            for (int i = 0; i < entity.analyse.image.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.getInstance().loadImage(entity.analyse.image.get(i).url, R.drawable.default_image_banner, imageView);
                mLlAnalysis.addView(imageView);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
