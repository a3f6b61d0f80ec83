/*
 * Shows the outcome of a submitted exercise set: the score percentage, time used against time
 * allowed, the numbers of wrongly answered questions, and buttons into the answer analysis. The
 * user exam id arrives through the extra set by start and is read in initLayout. onCreate sends it
 * to the presenter, which calls back into showExercisesResult. Creating the screen also posts a
 * FinishExerciseEventType, and the period and question bank screens subscribe to it and reload
 * their lists.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.FinishExerciseComponent;
import com.lorriro.tiku.mvp.contract.ExercisesResultContract;
import com.lorriro.tiku.mvp.presenter.ExercisesResultPresenter;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.FinishExerciseModule;
import com.lorriro.tiku.mvp.model.entity.SubmitExercisesResultBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.lorriro.tiku.mvp.view.adapter.NumberAdapter;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.utils.DateUtils;

/**
 * 完成练习结果形式
 */
public class FinishExerciseActivity extends BaseActivity<ExercisesResultContract.ExercisesResultView, ExercisesResultPresenter> implements ExercisesResultContract.ExercisesResultView {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_all_analysis)
    Button mBtnAllAnalysis;
    @BindView(R.id.btn_fault_analysis)
    Button mBtnFaultAnalysis;
    @BindView(R.id.recycler_view_faults)
    RecyclerView mRecyclerViewFaults;
    @BindView(R.id.tv_fault_title)
    TextView mTvFaultTitle;
    /**
     * Read from the "user_exam_id" extra; both analysis buttons pass it on unchanged.
     */
    private String userExamId;

    /**
     * activity的启动方法
     */
    public static void start(BaseActivity activity, String userExamId) {
        Intent intent = new Intent(activity, FinishExerciseActivity.class);
        intent.putExtra("user_exam_id", userExamId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        userExamId = getIntent().getStringExtra("user_exam_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter call below needs both userExamId and the injected presenter to be set
        // before this point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_result_layout);
        ButterKnife.bind(this);
        //请求网络
        presenter.loadExercisesResult(userExamId);
        //发送event，以刷新其他页面的数据
        postEvent(new FinishExerciseEventType(1));

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // INVISIBLE hides the left icon but keeps its layout space.
        leftIcon.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.VISIBLE);

    }

    /**
     * 显示提交答案后返回的结果，高亮显示正确率
     */
    @Override
    public void showExercisesResult(SubmitExercisesResultBean bean) {
        titleText.setText(bean.header.title);
        // Turns the fractional score into a percentage string of at most four characters. For
        // example, "1" gives 100.0, which is cut to "100.", and the trailing dot is removed to
        // give "100". "0.5" gives "50.0", which is kept. A value under one percent, such as
        // "0.001", gives "0.1"; it starts with "0" and becomes "0". Non-numeric text makes
        // Float.valueOf throw NumberFormatException.
        String result = 100 * Float.valueOf(bean.data.exam_score) + "";
        if (result.length() > 4)
            result = result.substring(0, 4);
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        if (result.startsWith("0"))
            result = "0";
        //设置显示的答题情况标题
        SpannableStringBuilder summary = new SpannableStringBuilder("您本期题库达到 ");
        summary.append(result);
        summary.append("% 的答题正确率！\n 共用时:");
        // Both times are parsed as whole seconds, so a non-integer string throws
        // NumberFormatException. The time used comes first and the header's allowed time after the
        // slash.
        summary.append(DateUtils.formatSeconds(Integer.valueOf(bean.data.exam_time)));
        summary.append("/");
        summary.append(DateUtils.formatSeconds(Integer.valueOf(bean.header.exam_time)));
        //设置显示的百分比字体颜色和大小
        summary.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_3)), 8, result.length() + 8 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The digits get 58 and the "%" gets 32. AbsoluteSizeSpan without its dip flag treats
        // these sizes as pixels.
        summary.setSpan(new AbsoluteSizeSpan(58), 8, result.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summary.setSpan(new AbsoluteSizeSpan(32), result.length() + 8, result.length() + 8 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置上述内容
        mTvDesc.setText(summary);
        //设置错题的显示 all_right==1 全对，显示标题和错题应该显示的内容，全对的话不显示，错误显示相关内容
        if (bean.data.all_right.equals("1")) {
            mTvFaultTitle.setVisibility(View.GONE);
            mBtnFaultAnalysis.setVisibility(View.GONE);
        } else {
            mTvFaultTitle.setVisibility(View.VISIBLE);
            mBtnFaultAnalysis.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10);
            mRecyclerViewFaults.setLayoutManager(gridLayoutManager);
            NumberAdapter faultAdapter = new NumberAdapter(this, bean.data.exam_wrong, R.layout.item_fault_question);
            mRecyclerViewFaults.setAdapter(faultAdapter);
        }
    }

    @OnClick({R.id.btn_all_analysis, R.id.btn_fault_analysis, R.id.iv_icon_right})
    void click(View v) {
        // The two analysis buttons open the same user exam with mode 1 (all answers) or mode 2
        // (wrong answers only). The right icon returns to the index screen.
        switch (v.getId()) {
            case R.id.btn_all_analysis:
                ExercisesAnalysisActivity.start(this, 1, userExamId);
                break;
            case R.id.btn_fault_analysis:
                ExercisesAnalysisActivity.start(this, 2, userExamId);
                break;
            case R.id.iv_icon_right:
                IndexActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Builds this screen's component from the application-wide component and this activity's
        // modules. inject then sets presenter, which onCreate relies on.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        FinishExerciseComponent finishExerciseComponent = FinishExerciseComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .finishExerciseModule(new FinishExerciseModule(this))
                .build();
        finishExerciseComponent.inject(this);

    }
}
