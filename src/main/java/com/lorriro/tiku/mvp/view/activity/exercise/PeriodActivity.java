/*
 * Lists the periods of one question bank in a three-column grid and decides what a tap on a period
 * does. start passes the bank title and exam id as extras, initLayout reads them, and onCreate
 * asks the presenter to load periods for that exam. showPeriod keeps the returned list and
 * installs the adapter. The same load repeats whenever a FinishExerciseEventType arrives, which
 * the finish screen posts, so period statuses refresh after an exercise.
 */
package com.lorriro.tiku.mvp.view.activity.exercise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerPeriodComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.PeriodModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.custom.view.CustomDialog;
import com.lorriro.tiku.mvp.contract.PeriodContract;
import com.lorriro.tiku.mvp.presenter.PeriodPresenter;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.mvp.view.adapter.PeriodAdapter;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.StringUtils;
import com.lorriro.tiku.utils.ToastUtils;

import java.util.List;

/**
 * 选择期题库界面
 */
public class PeriodActivity extends BaseActivity<PeriodContract.PeriodView, PeriodPresenter> implements View.OnClickListener, PeriodContract.PeriodView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Kept so the dialog's cancel and confirm handlers in onClick can dismiss it.
     */
    private Dialog dialog;
    /**
     * Set by showPeriod. onItemClick indexes it by adapter position, and positions line up because
     * the adapter is built from this same list in the same call.
     */
    private List<PeriodBean.DataEntity> periods;
    private String bankTitle;
    private String examId;

    public static void start(BaseActivity activity, String bankTitle, String examId) {
        Intent intent = new Intent(activity, PeriodActivity.class);
        intent.putExtra("name", bankTitle);
        intent.putExtra("exam_id", examId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        bankTitle = getIntent().getStringExtra("name");
        examId = getIntent().getStringExtra("exam_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_layout);
        ButterKnife.bind(this);
        //请求网络
        presenter.loadPeriod(examId);

        //订阅event，以刷新界面
        subscribeEvent(FinishExerciseEventType.class);

    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText(bankTitle);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.icon_person);
        //设置布局式样为网格式，共三列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void showPeriod(PeriodBean periodBean) {
        periods = periodBean.data;
        // Each load builds a new adapter and listener, replacing the previous ones.
        PeriodAdapter periodAdapter = new PeriodAdapter(this, periodBean.data, R.layout.item_period);
        mRecyclerView.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener(this);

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
                    // Only a cached flag of exactly "1" opens the personal info screen; any other
                    // value opens profile editing.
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
    protected void onEvent(Object e) {
        super.onEvent(e);
        // Reloads with the same examId, so finishing any exercise refreshes this list.
        if (e instanceof FinishExerciseEventType) {
            presenter.loadPeriod(examId);
        }
    }

    @Override
    public void initData() {
        // Assembles the period component from the application component and this activity's
        // modules. inject then provides the presenter used in onCreate and onEvent.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerPeriodComponent periodComponent = DaggerPeriodComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .periodModule(new PeriodModule(this))
                .build();
        periodComponent.inject(this);

    }

    @Override
    public void onItemClick(View view, int position) {
        //判断是否登录，没有登录跳转到登录界面；已完善资料时按题库状态进入做题或给出提示，未完善资料时弹出填写资料的对话框
        if (StringUtils.isEmpty(CacheUtils.getStudentId(this))) {
            LoginActivity.start(this);
        } else {
            if (CacheUtils.getHasProfile(this).equals("1")) {
                // Status "1" or "2" starts the exercise with the period's issue_id and sort plus
                // this bank's exam id. Status "3" and status "0" each show a centred toast. Any
                // other status does nothing.
                if (periods.get(position).status.equals("2")||periods.get(position).status.equals("1")) {
                    ExercisesActivity.start(this, periods.get(position).issue_id,
                            examId,
                            periods.get(position).sort
                    );
                } else if (periods.get(position).status.equals("3")){
                    ToastUtils.showToastInCenter("您还未解锁此题库，快去完成上一题解锁来解锁吧~");
                }else if (periods.get(position).status.equals("0")){
                    ToastUtils.showToastInCenter("此题库暂未开启");
                }

            } else {
                // Both dialog buttons report back to onClick below, which needs this stored dialog
                // to dismiss it.
                dialog = CustomDialog.createDialog("请填写基本信息", "请填写基本信息，方便为您反馈做题成绩~", "取消", "去填写", this, this);

            }

        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // Only the two dialog buttons are handled. Confirm dismisses the dialog before opening
        // profile editing.
        switch (v.getId()) {
            case R.id.tv_title_cancel_btn:
                dialog.dismiss();
                break;
            case R.id.tv_title_confrim_btn:

                dialog.dismiss();
                EditProfileActivity.start(this);
                break;
        }
    }
}
