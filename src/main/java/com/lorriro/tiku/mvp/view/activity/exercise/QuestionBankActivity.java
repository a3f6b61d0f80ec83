/*
 * Lists the question banks of one category and opens a bank's period screen on tap. The category
 * name and id come in through start's extras and are read in initLayout. The id goes to the
 * presenter, whose result arrives in showQuestionCollection as the list behind the adapter. Like
 * the period screen, it reloads on every FinishExerciseEventType and checks login and profile for
 * the person icon, but a bank tap checks login only.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerQuestionBankComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.QuestionBankModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionCollectionContract;
import com.lorriro.tiku.mvp.presenter.QuestionCollectionPresenter;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.mvp.view.adapter.QuestionBankAdapter;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.StringUtils;

import java.util.List;

/**
 * 题库收藏界面。
 */
public class QuestionBankActivity extends BaseActivity<QuestionCollectionContract.QuestionCollectionView, QuestionCollectionPresenter> implements QuestionCollectionContract.QuestionCollectionView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private String categoryName;
    private String categoryId;
    /**
     * Filled by showQuestionCollection and read by onItemClick at the tapped position. The adapter
     * is built from this list in the same call, so positions match.
     */
    private List<QuestionCollectionBean.DataEntity> questionBanks;

    public static void start(BaseActivity activity, String categoryName, String categoryId) {
        Intent intent = new Intent(activity, QuestionBankActivity.class);
        intent.putExtra("name", categoryName);
        intent.putExtra("category_id", categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        categoryName = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("category_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_layout);
        ButterKnife.bind(this);
        //请求网络
        presenter.loadQuestionCollection(categoryId);

        // Lets onEvent reload the banks after an exercise is finished on another screen.
        subscribeEvent(FinishExerciseEventType.class);
    }


    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText(categoryName);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.icon_person);
        // A single-column vertical list, unlike the grid on the period screen.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showQuestionCollection(QuestionCollectionBean questionCollectionBean) {
        questionBanks = questionCollectionBean.data;
        // A new adapter and listener replace the previous ones on each load.
        QuestionBankAdapter questionBankAdapter = new QuestionBankAdapter(this, questionCollectionBean.data, R.layout.itam_question_bank);
        mRecyclerView.setAdapter(questionBankAdapter);
        questionBankAdapter.setOnItemClickListener(this);

    }

    @OnClick({R.id.rl_msg,R.id.iv_icon_right})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rl_msg:
                finish();
                break;
            case R.id.iv_icon_right:
                //判断是否登录，若没有登录跳转登录界面，否则已完善资料跳转到个人主页，未完善则跳转到编辑资料界面
                if (StringUtils.isEmpty(CacheUtils.getStudentId(this))) {
                    LoginActivity.start(this);
                } else {
                    // Only a cached flag of exactly "1" leads to personal info; any other value
                    // leads to profile editing.
                    if (CacheUtils.getHasProfile(this).equals("1")) {
                        PersonalInfoActivity.start(this);
                    } else {
                        EditProfileActivity.start(this);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEvent(Object o) {
        super.onEvent(o);
        // Repeats the original request for the same categoryId.
        if (o instanceof FinishExerciseEventType) {
            presenter.loadQuestionCollection(categoryId);
        }
    }

    @Override
    public void initData() {
        // Builds the question bank component from the application component and this activity's
        // modules. inject then provides the presenter that onCreate and onEvent call.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerQuestionBankComponent questionBankComponent = DaggerQuestionBankComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .questionBankModule(new QuestionBankModule(this))
                .build();
        questionBankComponent.inject(this);

    }

    @Override
    public void onItemClick(View view, int position) {
        //判断是否登录，若没有登录，跳转到登录界面
        if (StringUtils.isEmpty(CacheUtils.getStudentId(this))) {
            LoginActivity.start(this);
        }else {
            // Passes the bank's title and exam_id, which PeriodActivity shows as its title and
            // uses to load periods.
            PeriodActivity.start(this,questionBanks.get(position).title,questionBanks.get(position).exam_id);
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
