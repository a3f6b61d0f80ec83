/*
 * Runs one attempt at a period's questions. The intent's ids drive loadExercises, and the
 * presenter answers with showExercises. That builds one SingleExerciseFragment page per question
 * plus a matching answers array. select, nextQuestion and commitAnswers all act on the page the
 * pager currently shows. On submit, each answer is paired with its question's subject_id into a
 * JSON answer sheet, sent with the seconds elapsed since onCreate, and success opens
 * FinishExerciseActivity with the returned id.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerExercisesComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.ExercisesModule;
import com.lorriro.tiku.mvp.contract.ExercisesContract;
import com.lorriro.tiku.mvp.model.entity.ExercisesBean;
import com.lorriro.tiku.mvp.presenter.ExercisesPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.adapter.ExerciseFragmentPagerAdapter;
import com.lorriro.tiku.mvp.view.fragment.SingleExerciseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题界面，每页一题
 */
public class ExercisesActivity extends BaseActivity<ExercisesContract.ExercisesView, ExercisesPresenter> implements ExercisesContract.ExercisesView {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Read from the intent in initLayout. sort is used only for the title, while issueId and
     * examId go to both the load and the submit requests.
     */
    private String issueId;
    private String examId;
    private String sort;
    private List<ExercisesBean.DataEntity> exercises;
    /**
     * 每题选中的答案，下标与页码一致，未作答为 ""
     */
    private String[] answers;
    /**
     * Wall-clock millis at creation; commitAnswers measures the whole attempt from this point.
     */
    private long startTime;

    /**
     * activity的启动方法
     */
    public static void start(BaseActivity activity, String issueId, String examId, String sort) {
        // The extra keys must match those read back in initLayout.
        Intent intent = new Intent(activity, ExercisesActivity.class);
        intent.putExtra("issue_id", issueId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("sort", sort);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        issueId = getIntent().getStringExtra("issue_id");
        examId = getIntent().getStringExtra("exam_id");
        sort = getIntent().getStringExtra("sort");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_layout);
        // Taken before the load request, so the reported time also includes waiting for the
        // questions.
        startTime = System.currentTimeMillis();
        //请求网络
        presenter.loadExercises(issueId, examId);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("第" + sort + "期");
        msgLayout.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerExercisesComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .exercisesModule(new ExercisesModule(this))
                .build()
                .inject(this);
    }

    /**
     * 每题一页，最后一页显示提交按钮
     */
    @Override
    public void showExercises(ExercisesBean exercisesBean) {
        // Replaces any earlier list. answers is sized to match, so index i in both refers to the
        // same question.
        exercises = exercisesBean.data;
        answers = new String[exercises.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            // Every slot starts as an empty string, so an unanswered question is still sent as ""
            // rather than null.
            answers[i] = "";
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", exercises.get(i));
            // index is the 1-based number the page shows: the first question gets "1".
            bundle.putString("index", (i + 1) + "");
            // Only the last page is flagged; with 5 questions that is i == 4.
            bundle.putBoolean("isLastQuestion", i == exercises.size() - 1);
            SingleExerciseFragment fragment = new SingleExerciseFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // All pages stay alive, so a page never rebuilds its view and reports its choice again
        // for another page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new ExerciseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * 记录当前页选中的答案
     */
    public void select(String letter) {
        // Stores the letter at the pager's current position, so it must be called while that
        // question's page is shown. A second call on the same page replaces the first.
        answers[mViewPager.getCurrentItem()] = letter;
    }

    public void nextQuestion() {
        // On the last page nothing happens; with 5 questions, page index 4 stays where it is.
        if (mViewPager.getCurrentItem() < answers.length - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * 提交用时（秒）和答题卡
     */
    public void commitAnswers() {
        List<AnswerEntity> sheet = new ArrayList<>();
        // One entry per question in page order, pairing its subject_id with the stored answer.
        for (int i = 0; i < exercises.size(); i++) {
            sheet.add(new AnswerEntity(exercises.get(i).subject_id, answers[i]));
        }
        // Integer division drops the fraction: 95,400 ms is sent as "95".
        String time = (System.currentTimeMillis() - startTime) / 1000 + "";
        // The first argument is always an empty string here.
        presenter.submitExercises("", issueId, examId, time, new Gson().toJson(sheet));
    }

    @Override
    public void showSubmitResult(String userExamId) {
        // This screen finishes after starting the result screen, so going back from the result
        // does not return to the questions.
        FinishExerciseActivity.start(this, userExamId);
        finish();
    }

    /**
     * 答题卡中的一项
     */
    private static class AnswerEntity {
        /**
         * Gson uses the field names as they stand, so subject_id and answer are the JSON keys the
         * server receives.
         */
        String subject_id;
        String answer;

        AnswerEntity(String subjectId, String answer) {
            this.subject_id = subjectId;
            this.answer = answer;
        }
    }
}
