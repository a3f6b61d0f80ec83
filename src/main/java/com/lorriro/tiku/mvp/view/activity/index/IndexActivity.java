/*
 * Home screen of the question bank: on creation it asks the presenter for the index list, shows
 * the entries in a RecyclerView, and opens the question bank for a tapped entry. Pull-to-refresh
 * and a FinishExerciseEventType event both call loadIndex again, and showIndex or showIndexError
 * then stop the refresh spinner. A tap on the person area picks login, profile or profile editing
 * from cached user state, part of which showIndex writes. Back must be pressed twice within two
 * seconds to leave, and on creation the phone-state permission is requested through
 * PhoneStatePermissionHelper.
 */
package com.lorriro.tiku.mvp.view.activity.index;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import permissions.dispatcher.PermissionRequest;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.IndexComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.IndexModule;
import com.lorriro.tiku.mvp.contract.IndexContract;
import com.lorriro.tiku.mvp.presenter.IndexPresenter;
import com.lorriro.tiku.mvp.model.entity.IndexBean;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.adapter.IndexAdapter;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.StringUtils;

import java.util.List;

public class IndexActivity extends BaseActivity<IndexContract.IndexView, IndexPresenter> implements SwipeRefreshLayout.OnRefreshListener, IndexContract.IndexView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_person)
    FrameLayout mFlPerson;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until then,
     * so the first press can only warn.
     */
    private long lastBackPressTime;
    /**
     * Entries from the latest showIndex; onItemClick looks them up by adapter position, so this
     * must be the same list the current adapter was built from.
     */
    private List<IndexBean.DataEntity> indexList;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IndexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_layout);
        ButterKnife.bind(this);
        // The presenter must already be injected when this runs; the answer comes back through
        // showIndex or showIndexError.
        presenter.loadIndex();
        subscribeEvent(FinishExerciseEventType.class);
        requestPhonePermission();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.fl_person)
    void click(View view) {
        switch (view.getId()) {
            case R.id.fl_person:
                // No cached student id means no login yet, so login comes first; otherwise the
                // has-profile flag that showIndex saves from the response status decides, and only
                // the value "1" opens the profile view instead of the edit form.
                if (StringUtils.isEmpty(CacheUtils.getStudentId(this))) {
                    LoginActivity.start(IndexActivity.this);
                } else {
                    if (CacheUtils.getHasProfile(this).equals("1")) {
                        PersonalInfoActivity.start(IndexActivity.this);
                    } else {
                        EditProfileActivity.start(IndexActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof FinishExerciseEventType) {
            presenter.loadIndex();
        }

    }

    @Override
    public void onRefresh() {
        presenter.loadIndex();
    }

    @Override
    public void showIndex(IndexBean indexBean) {
        indexList = indexBean.data;
        mSwipeRefreshLayout.setRefreshing(false);
        // A new adapter is built on every load instead of updating the old one, so the item click
        // listener has to be attached again each time.
        IndexAdapter adapter = new IndexAdapter(this, indexBean.data, R.layout.item_index);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Stores the response status as the has-profile flag that click() compares with "1".
        CacheUtils.saveHasProfile(this, indexBean.status);
    }

    @Override
    public void showIndexError() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, and returning true consumes it so
        // the default back action does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回键press事件，两次按下才能退出
     */
    @Override
    public void handleBackPress() {
        // 两次按下才能退出，如果两次按下相隔时间小于2s，才会退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // Example: with lastBackPressTime 0, a press at 10000 ms warns and records 10000; a
            // press at 11500 (gap 1500) exits, one at 12500 (gap 2500) warns again, and a gap of
            // exactly 2000 also exits.
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public void initData() {
        // Builds the index component on top of the app-wide AppComponent plus this activity's
        // modules and injects this activity's members, which sets presenter.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        IndexComponent.builder()
                .setAppComponent(appComponent)
                .setActivityModule(new ActivityModule(this))
                .setIndexModule(new IndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped entry's value and key to the question bank screen.
        QuestionBankActivity.start(this, indexList.get(position).value, indexList.get(position).key);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    private void requestPhonePermission() {
        // The helper reports an existing grant, shows the rationale dialog, or asks the system;
        // the system's answer returns through onRequestPermissionsResult.
        PhoneStatePermissionHelper.requestPermission(this);
    }

    /**
     * Callbacks used by PhoneStatePermissionHelper: granted when the permission is held or just
     * allowed, denied after a refusal where no rationale should be shown any more, refused after
     * an ordinary refusal or a cancelled rationale.
     */
    public void onPhonePermissionGranted() {
    }

    void onPhonePermissionDenied() {

    }

    void onPhonePermissionRefused() {
    }

    /**
     * Only a positive button is offered. It calls proceed(), which requests the permission again.
     */
    void showPermissionRationaleDialog(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("申请获得手机状态")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer so the helper can turn request code 0 into one of the three
        // permission callbacks.
        PhoneStatePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
