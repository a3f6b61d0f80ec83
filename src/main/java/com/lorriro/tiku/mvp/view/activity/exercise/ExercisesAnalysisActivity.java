/*
 * Loads the analysis of one submitted attempt and shows it one question per page. The intent
 * carries the type and the user exam id. onCreate asks the presenter to analyze them, and
 * showAnalysis turns the returned rst list into ExerciseAnalysisFragment pages. Each page gets its
 * own question plus totals shared by all pages: the type, the question count and the number of
 * wrong answers.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerExercisesAnalysisComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.ExercisesAnalysisModule;
import com.lorriro.tiku.mvp.contract.AnalysisContract;
import com.lorriro.tiku.mvp.model.entity.ExercisesAnalysisBean;
import com.lorriro.tiku.mvp.presenter.AnalysisPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.adapter.ExerciseFragmentPagerAdapter;
import com.lorriro.tiku.mvp.view.fragment.ExerciseAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目解析界面，type 1 为全部解析，2 为错题解析
 */
public class ExercisesAnalysisActivity extends BaseActivity<AnalysisContract.AnalysisView, AnalysisPresenter> implements AnalysisContract.AnalysisView {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Sent to the server as text, so 2 goes out as "2".
     */
    private int type;
    private String userExamId;

    /**
     * activity的启动方法
     */
    public static void start(BaseActivity activity, int type, String userExamId) {
        Intent intent = new Intent(activity, ExercisesAnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("user_exam_id", userExamId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        // Defaults to 1 when the extra is missing; the title treats any value other than 1 as the
        // wrong-answer view.
        type = getIntent().getIntExtra("type", 1);
        userExamId = getIntent().getStringExtra("user_exam_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_analysis_layout);
        //请求网络
        presenter.analyze(userExamId, type + "");
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText(type == 1 ? "全部解析" : "错题解析");
        msgLayout.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerExercisesAnalysisComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .exercisesAnalysisModule(new ExercisesAnalysisModule(this))
                .build()
                .inject(this);
    }

    /**
     * 每题一页；错题解析时页码按错题排序。faults 为其中答错的题数
     */
    @Override
    public void showAnalysis(ExercisesAnalysisBean exercisesAnalysisBean) {
        int faults = 0;
        // A question counts as wrong when the user's answer string is not exactly equal to the
        // right one. For example, answers A, B, C against right answers A, C, C give faults = 1.
        for (ExercisesAnalysisBean.RstEntity entity : exercisesAnalysisBean.rst) {
            if (!entity.answer_user.equals(entity.answer_right)) faults++;
        }
        List<Fragment> fragments = new ArrayList<>();
        // faults is counted over the whole list before any page is built, so every page gets the
        // same total.
        for (int i = 0; i < exercisesAnalysisBean.rst.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", exercisesAnalysisBean.rst.get(i));
            bundle.putInt("type", type);
            bundle.putString("count", exercisesAnalysisBean.rst.size() + "");
            bundle.putString("faults", faults + "");
            // The 1-based position in the order the server returned, so the third entry gets "3".
            bundle.putString("sort", (i + 1) + "");
            ExerciseAnalysisFragment fragment = new ExerciseAnalysisFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // No offscreen limit is set, unlike on the exercise screen, so the pager keeps only the
        // default number of neighbouring pages alive.
        mViewPager.setAdapter(new ExerciseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }
}
