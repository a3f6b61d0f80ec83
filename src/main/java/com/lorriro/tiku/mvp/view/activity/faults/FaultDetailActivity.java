/*
 * Shows one wrong-answer entry. The entry id and its display position arrive as intent extras, and
 * the injected FaultPresenter is asked to load that id. Its callback, showFaultDetail, fills in
 * the question text and images, the two to five options, the correct answer and the analysis.
 * Tapping delete asks the presenter to remove the entry, and on success showDeleteSuccess returns
 * RESULT_OK with an isDelete flag to the screen that started it through start. Tapping the rl_msg
 * view just closes the screen.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerFaultDetailComponent;
import com.lorriro.tiku.custom.image.ImageLoader;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.FaultDetailModule;
import com.lorriro.tiku.mvp.contract.FaultDetailContract;
import com.lorriro.tiku.mvp.model.entity.FaultDetailBean;
import com.lorriro.tiku.mvp.presenter.FaultPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.utils.StringUtils;

public class FaultDetailActivity extends BaseActivity<FaultDetailContract.FaultDetailView, FaultPresenter> implements
        FaultDetailContract.FaultDetailView {
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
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
    @BindView(R.id.tv_correct_answer)
    TextView mTvCorrectAnswer;
    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    /**
     * Id of the entry, read from the "subject_id" extra and passed to both loadFault and
     * deleteFault.
     */
    private String subjectId;
    /**
     * Position text taken from the "sort" extra; it is only shown in the question prefix.
     */
    private String sort;
    /**
     * Starts at 2 because options A and B are always shown. showFaultDetail adds one for each of
     * C, D and E that is present, so one call leaves it between 2 and 5.
     */
    private int optionCount = 2;

    /**
     * Uses request code 1, so the caller can match the RESULT_OK result and its "isDelete" extra
     * that showDeleteSuccess sends back.
     */
    public static void start(BaseActivity context, String subjectId, String sort) {
        Intent starter = new Intent(context, FaultDetailActivity.class);
        starter.putExtra("subject_id", subjectId);
        starter.putExtra("sort", sort);
        context.startActivityForResult(starter, 1);
    }

    @Override
    protected void initLayout() {
        // Both values are null if the starting intent lacks these extras.
        subjectId = getIntent().getStringExtra("subject_id");
        sort = getIntent().getStringExtra("sort");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fault_detail_layout);
        ButterKnife.bind(this);
        // Reads the subjectId field, so it gets the extra only if initLayout has already run.
        // presenter is the instance injected in initData.
        presenter.loadFault(subjectId);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("错题解析");
    }

    @OnClick({R.id.btn_delete, R.id.rl_msg})
    void click(View view) {
        // FaultDetailActivity_ViewBinding binds both ids to this method, and the view id decides
        // the action. Any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_delete:
                presenter.deleteFault(subjectId);
                break;
            case R.id.rl_msg:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Builds the Dagger component from the application-wide AppComponent and modules holding
        // this activity, then injects this activity, which supplies the presenter used by onCreate
        // and click.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerFaultDetailComponent.builder().
                appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .faultDetailModule(new FaultDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showFaultDetail(FaultDetailBean faultDetailBean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("第");
        builder.append(sort);
        builder.append("题：");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.grey_2));
        // Example: with sort "3" the prefix "第3题：" has length 4, so the grey span covers 0 to 4.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the title appended afterwards out of the span, so the
        // title is not grey.
        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The title is optional; without it the text is only the prefix.
        if (StringUtils.isNotEmpty(faultDetailBean.problem.title)) {
            builder.append(faultDetailBean.problem.title);
        }
        mTvQuestionText.setText(builder);
        if (faultDetailBean.problem.image != null && faultDetailBean.problem.image.size() > 0) {
            // Each image gets its own full-width, wrap-height ImageView, added after the question
            // block's existing children, with the default banner drawable passed to the loader.
            for (int i = 0; i < faultDetailBean.problem.image.size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().load(faultDetailBean.problem.image.get(i).url, R.drawable.default_image_banner, imageView);
                mLlQuestion.addView(imageView);
            }
        }
        // A and B are set without a check. Rows C, D and E are hidden when their text is null.
        mTvAnwserA.setText(faultDetailBean.answer.A);
        mTvAnwserB.setText(faultDetailBean.answer.B);
        if (faultDetailBean.answer.C != null) {
            mTvAnwserC.setText(faultDetailBean.answer.C);
            mLlC.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlC.setVisibility(View.GONE);
        }
        if (faultDetailBean.answer.D != null) {
            mTvAnwserD.setText(faultDetailBean.answer.D);
            mLlD.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlD.setVisibility(View.GONE);
        }
        if (faultDetailBean.answer.E != null) {
            mTvAnwserE.setText(faultDetailBean.answer.E);
            mLlE.setVisibility(View.VISIBLE);
            optionCount++;
        } else {
            mLlE.setVisibility(View.GONE);
        }
        // The analysis block continues the alternating background of the option rows
        if (optionCount % 2 == 0) {
            mLlAnalysis.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            mLlAnalysis.setBackgroundColor(getResources().getColor(R.color.common_background));
        }
        mTvCorrectAnswer.setText("正确答案：" + faultDetailBean.answer_right);
        mTvAnalysis.setText(faultDetailBean.analyse.title);
        if (faultDetailBean.analyse.image != null && faultDetailBean.analyse.image.size() > 0) {
            // Analysis images go after the analysis text in mLlAnalysis and use default layout
            // params with CENTER_INSIDE, unlike the full-width question images.
            for (int j = 0; j < faultDetailBean.analyse.image.size(); j++) {
                ImageView imageView = new ImageView(FaultDetailActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.getInstance().load(faultDetailBean.analyse.image.get(j).url, R.drawable.default_image_banner, imageView);
                mLlAnalysis.addView(imageView);
            }
        }
    }

    @Override
    public void showDeleteSuccess() {
        Intent intent = new Intent();
        // The caller receives isDelete = 1 along with RESULT_OK for the request made in start.
        intent.putExtra("isDelete", 1);
        setResult(RESULT_OK, intent);
        finish();
    }
}
