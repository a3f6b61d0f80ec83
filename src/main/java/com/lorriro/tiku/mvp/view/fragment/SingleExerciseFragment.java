/*
 * Shows one multiple-choice question with options A to E, lets the user pick one, and reports the
 * pick to the hosting ExercisesActivity. onCreate reads the question entity, its display index and
 * a last-question flag from the arguments. onCreateView builds a heading, adds the problem images,
 * fills in the options and hides C to E when they have no text. A tap recolours every option,
 * highlights the tapped one, stores it in selection, sends its letter to the activity and then
 * schedules a move to the next question. selection is written to the saved state, and onCreateView
 * re-applies it when the field already holds a choice.
 */
package com.lorriro.tiku.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.image.ImageLoader;
import com.lorriro.tiku.mvp.model.entity.ExercisesBean;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesActivity;
import com.lorriro.tiku.utils.RxTimerUtils;
import com.lorriro.tiku.utils.StringUtils;

public class SingleExerciseFragment extends Fragment {
    /**
     * Read from the "isLastQuestion" argument; decides whether the commit button is shown.
     */
    private boolean isLastQuestion;
    /**
     * Taken from the "data" argument; supplies the title, the image list and the option texts that
     * onCreateView reads.
     */
    private ExercisesBean.DataEntity exercise;

    @BindView(R.id.tv_question_text)
    TextView mTvQuestionText;

    //question view
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;

    //A-E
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

    // commit button
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Taken from the "index" argument and inserted unchanged between "第" and "题：" in the heading.
     */
    private String questionIndex;

    /**
     * The host activity, cast in onCreate; it receives the select, nextQuestion and commitAnswers
     * calls made here.
     */
    private ExercisesActivity activity;
    /**
     * 当前选中的是哪一个答案  0表示没选  12345表示ABCDE
     */
    private int selection = 0;

    /**
     * The inflated layout; onCreateView returns it to the fragment manager.
     */
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, because the reads below
        // dereference the bundle without checking it.
        Bundle arguments = getArguments();
        exercise = arguments.getParcelable("data");
        questionIndex = arguments.getString("index");
        isLastQuestion = arguments.getBoolean("isLastQuestion");
        // Throws ClassCastException if the host is any activity other than ExercisesActivity.
        activity = (ExercisesActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the choice is persisted, because the question data comes back from the arguments.
        outState.putInt("selection", selection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a first creation the bundle is null, so selection stays 0 (nothing chosen).
        if (savedInstanceState != null) {
            selection = savedInstanceState.getInt("selection", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exercise_layout, null);
        // Fills every @BindView field and wires the click handlers, so it must run before any view
        // below is touched.
        ButterKnife.bind(this, rootView);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("第");
        builder.append(questionIndex);
        builder.append("题：");
        // The span covers only the prefix built so far. For index "3" the text is "第3题：", so
        // characters 0 to 5 turn grey_2, and the title appended next keeps the default colour
        // because an exclusive-exclusive span does not spread to text appended at its end.
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.grey_2));
        builder.setSpan(span,0,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null or empty title leaves the heading with only the numbered prefix.
        if (StringUtils.isNotEmpty(exercise.problem.title)){
            builder.append(exercise.problem.title);
        }
        mTvQuestionText.setText(builder);
        // A null or empty image list adds nothing. Otherwise each entry becomes a full-width,
        // wrap-height ImageView with no margins, appended below the heading in list order.
        // default_image_banner is passed to the loader along with each URL.
        if (exercise.problem.image != null && exercise.problem.image.size()>0) {
            for (int i = 0;i<exercise.problem.image.size();i++){
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,0);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.getInstance().displayImage(exercise.problem.image.get(i).url,R.drawable.default_image_banner,imageView);
                mLlQuestion.addView(imageView);
            }
        }
        // A and B are always filled. C, D and E are shown only when their text is non-null; an
        // empty string still shows the row.
        mTvAnwserA.setText(exercise.answer.A);
        mTvAnwserB.setText(exercise.answer.B);

        if (exercise.answer.C != null) {
            mTvAnwserC.setText(exercise.answer.C);
            mLlC.setVisibility(View.VISIBLE);
        } else {
            mLlC.setVisibility(View.GONE);
        }
        if (exercise.answer.D != null) {
            mTvAnwserD.setText(exercise.answer.D);
            mLlD.setVisibility(View.VISIBLE);
        } else {
            mLlD.setVisibility(View.GONE);
        }
        if (exercise.answer.E != null) {
            mTvAnwserE.setText(exercise.answer.E);
            mLlE.setVisibility(View.VISIBLE);
        } else {
            mLlE.setVisibility(View.GONE);
        }

        // Only the final question offers the commit button, so commit can only be reached from
        // that page.
        if (isLastQuestion) {
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            mBtnCommit.setVisibility(View.GONE);
        }
        // Re-highlights an earlier choice when this instance already holds one while building its
        // view; a value of 0 leaves every option in the layout's default look.
        if (selection > 0) {
            restoreSelection();
        }

        return rootView;
    }

    /**
     * Maps selection 1 to 5 onto A to E and applies the same highlight as click: a common_blue
     * card, common_blue option text and a white letter. It also sends the letter to the activity
     * again. Other values change nothing, and the other options are not reset because a freshly
     * inflated view starts unhighlighted.
     */
    private void restoreSelection() {
        switch (selection) {
            case 1:
                mCardViewA.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserA.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerAText.setTextColor(getResources().getColor(R.color.white));
                activity.select("A");
                selection = 1;
                break;
            case 2:
                mCardViewB.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserB.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerBText.setTextColor(getResources().getColor(R.color.white));
                activity.select("B");
                selection = 2;
                break;
            case 3:
                mCardViewC.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserC.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerCText.setTextColor(getResources().getColor(R.color.white));
                activity.select("C");
                selection = 3;
                break;
            case 4:
                mCardViewD.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserD.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerDText.setTextColor(getResources().getColor(R.color.white));
                activity.select("D");
                selection = 4;
                break;
            case 5:
                mCardViewE.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserE.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerEText.setTextColor(getResources().getColor(R.color.white));
                activity.select("E");
                selection = 5;
                break;

        }
    }

    /**
     * Handles taps on the five option rows. Every option, including hidden ones, is first reset to
     * the unselected look (grey_3 text on a white card), so that exactly one stays highlighted
     * after a tap.
     */
    @OnClick({R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d, R.id.ll_e})
    void click(View view) {


        mTvAnwserA.setTextColor(getResources().getColor(R.color.grey_3));
        mTvAnswerAText.setTextColor(getResources().getColor(R.color.grey_3));
        mCardViewA.setCardBackgroundColor(getResources().getColor(R.color.white));

        mTvAnwserB.setTextColor(getResources().getColor(R.color.grey_3));
        mTvAnswerBText.setTextColor(getResources().getColor(R.color.grey_3));
        mCardViewB.setCardBackgroundColor(getResources().getColor(R.color.white));

        mTvAnwserC.setTextColor(getResources().getColor(R.color.grey_3));
        mTvAnswerCText.setTextColor(getResources().getColor(R.color.grey_3));
        mCardViewC.setCardBackgroundColor(getResources().getColor(R.color.white));

        mTvAnwserD.setTextColor(getResources().getColor(R.color.grey_3));
        mTvAnswerDText.setTextColor(getResources().getColor(R.color.grey_3));
        mCardViewD.setCardBackgroundColor(getResources().getColor(R.color.white));

        mTvAnwserE.setTextColor(getResources().getColor(R.color.grey_3));
        mTvAnswerEText.setTextColor(getResources().getColor(R.color.grey_3));
        mCardViewE.setCardBackgroundColor(getResources().getColor(R.color.white));

        // Row ids map to selection values ll_a→1 through ll_e→5, which is the same numbering
        // restoreSelection decodes.
        switch (view.getId()) {
            case R.id.ll_a:
                mCardViewA.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserA.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerAText.setTextColor(getResources().getColor(R.color.white));
                activity.select("A");
                selection = 1;
                break;
            case R.id.ll_b:
                mCardViewB.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserB.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerBText.setTextColor(getResources().getColor(R.color.white));
                activity.select("B");
                selection = 2;
                break;

            case R.id.ll_c:
                mCardViewC.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserC.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerCText.setTextColor(getResources().getColor(R.color.white));
                activity.select("C");
                selection = 3;
                break;

            case R.id.ll_d:
                mCardViewD.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserD.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerDText.setTextColor(getResources().getColor(R.color.white));
                activity.select("D");
                selection = 4;
                break;

            case R.id.ll_e:
                mCardViewE.setCardBackgroundColor(getResources().getColor(R.color.common_blue));
                mTvAnwserE.setTextColor(getResources().getColor(R.color.common_blue));
                mTvAnswerEText.setTextColor(getResources().getColor(R.color.white));
                activity.select("E");
                selection = 5;
                break;
        }

        // Runs on every tap, including a repeat tap on the same option. It asks RxTimerUtils for a
        // delay of 500 before calling activity.nextQuestion, so the highlight is visible first;
        // the callback's number argument is ignored.
        RxTimerUtils.timer(500L, number -> activity.nextQuestion());
    }

    /**
     * Hands submission of the whole set to the activity.
     */
    @OnClick(R.id.btn_commit)
    void commit() {
        activity.commitAnswers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
