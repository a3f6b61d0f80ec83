/*
 * Shows the user's wrong-answer list and lets it be narrowed by three cascading filters:
 * enterprise, then question collection, then period. onCreate asks the presenter for the faults
 * and the enterprise list. The presenter answers through the show callbacks; showEnterprise,
 * showCollection and showPeriod only store their beans. click opens one shared drop-down panel,
 * filled by an adapter rebuilt from the stored bean. Picking an item updates the header text,
 * clears the narrower selections and ids, requests the next level's list and reloads faults.
 * Tapping a fault opens its detail, and a result that reports a deletion reloads the list.
 */
package com.lorriro.tiku.mvp.view.activity.faults;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.tiku.R;
import com.lorriro.tiku.component.AppComponent;
import com.lorriro.tiku.component.DaggerMyFaultsComponent;
import com.lorriro.tiku.module.ActivityModule;
import com.lorriro.tiku.module.MyFaultsModule;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.mvp.contract.QuestionListContract;
import com.lorriro.tiku.mvp.presenter.MyFaultsPresenter;
import com.lorriro.tiku.mvp.model.entity.EnterpriseCategoryBean;
import com.lorriro.tiku.mvp.model.entity.FaultsBean;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivity;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.adapter.EnterpriseCategoryAdapter;
import com.lorriro.tiku.mvp.view.adapter.FaultsAdapter;
import com.lorriro.tiku.mvp.view.adapter.QuestionCollectionAdapter;
import com.lorriro.tiku.mvp.view.adapter.SelectedPeriodAdapter;
import com.lorriro.tiku.utils.ToastUtils;

/**
 * 我的错题
 */
public class MyFaultsActivity extends BaseActivity<QuestionListContract.QuestionListView, MyFaultsPresenter> implements QuestionListContract.QuestionListView, BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.tv_enterprise)
    TextView mTvEnterprise;
    @BindView(R.id.fl_enterprise)
    FrameLayout mFlEnterprise;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.fl_collection)
    FrameLayout mFlCollection;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.fl_period)
    FrameLayout mFlPeriod;
    @BindView(R.id.ll_filters)
    LinearLayout mLlFilters;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recyclerView_faults)
    RecyclerView mRecyclerViewFaults;
    @BindView(R.id.recycler_view_filter_content)
    RecyclerView mRecyclerViewFilterContent;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    /**
     * These ids are the arguments of every loadFaults call and narrow in the order enterprise,
     * exam, issue. An empty string marks a level with no choice yet, and each broader pick resets
     * the narrower ids to empty.
     */
    private String enterpriseId = "";
    private String examId = "";
    private String issueId = "";
    private EnterpriseCategoryAdapter enterpriseAdapter;
    private QuestionCollectionAdapter collectionAdapter;
    private SelectedPeriodAdapter periodAdapter;
    /**
     * Each rebuilt adapter receives the matching selection so it can mark it. A null selection
     * also blocks opening the next header in click.
     */
    private EnterpriseCategoryBean.DataEntity selectedEnterprise;
    private QuestionCollectionBean.DataEntity selectedCollection;
    private PeriodBean.DataEntity selectedPeriod;

    /**
     * These hold the latest lists from the presenter. collectionBean and periodBean are nulled
     * when a broader selection changes, so a list from the old selection cannot be opened.
     */
    private PeriodBean periodBean;
    private EnterpriseCategoryBean enterpriseBean;
    private QuestionCollectionBean collectionBean;
    private FaultsBean faultsBean;
    /**
     * Set to 1 for enterprise, 2 for collection and 3 for period when that list is opened.
     */
    private int filterType;
    /**
     * The up arrow marks the open header and the down arrow the closed ones.
     */
    private Drawable arrowUpDrawable, arrowDownDrawable;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyFaultsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fautls_layout);
        ButterKnife.bind(this);
        // The first fault request goes out with all three ids still empty. The enterprise list
        // must arrive before the enterprise header can open.
        presenter.loadFaults(enterpriseId, examId, issueId);
        presenter.loadEnterprise();

    }

    @Override
    public void initData() {
        // Builds the component from the application-wide AppComponent plus modules that receive
        // this activity, then injects this activity, which fills presenter.
        AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent();
        DaggerMyFaultsComponent.builder()
                .setAppComponent(appComponent)
                .setActivityModule(new ActivityModule(this))
                .setMyFaultsModule(new MyFaultsModule(this))
                .build().inject(this);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleText.setText("我的错题");
        mRecyclerViewFaults.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewFilterContent.setLayoutManager(new LinearLayoutManager(this));
        // setCompoundDrawables draws with the bounds a drawable already has, unlike the
        // intrinsic-bounds variant, so bounds are set here: 32x32 for the open arrow and 24x12 for
        // the closed one.
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_arrow_top_blue);
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down_grey);
        arrowUpDrawable.setBounds(0, 0, 32, 32);
        arrowDownDrawable.setBounds(0, 0, 24, 12);
    }

    @Override
    public void showFaults(FaultsBean faultsBean) {
        // Each response replaces the adapter. The bean is kept because onItemClick reads the
        // tapped row from the same list the adapter shows, so positions line up.
        this.faultsBean = faultsBean;
        FaultsAdapter adapter = new FaultsAdapter(this, this.faultsBean.data, R.layout.item_my_fault);
        mRecyclerViewFaults.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showEnterprise(EnterpriseCategoryBean enterpriseCategoryBean) {
        enterpriseBean = enterpriseCategoryBean;

    }

    @Override
    public void showCollection(QuestionCollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    @Override
    public void showPeriod(PeriodBean periodBean) {
        this.periodBean = periodBean;
    }

    @OnClick({R.id.rl_msg, R.id.fl_enterprise, R.id.fl_collection, R.id.fl_period, R.id.fl_filter})
    void click(View view) {
        // All headers share one panel. Each opening path turns its own header blue with an up
        // arrow and the other two grey with down arrows.
        switch (view.getId()) {
            case R.id.rl_msg:
                finish();
                break;
            case R.id.fl_enterprise:
                // While the panel is open, tapping any header only closes it. Opening another list
                // takes a second tap. Until the enterprise list has arrived there is nothing to open.
                if (mFlFilter.getVisibility() == View.VISIBLE) {
                    hideFilter();
                } else if (enterpriseBean != null) {
                    filterType = 1;
                    // The adapter is rebuilt on every opening, so it reflects the current
                    // selection.
                    buildEnterpriseAdapter();
                    mTvEnterprise.setCompoundDrawables(null, null, arrowUpDrawable, null);
                    mTvCollection.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mTvPeriod.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mTvEnterprise.setTextColor(getResources().getColor(R.color.common_blue));
                    mTvCollection.setTextColor(getResources().getColor(R.color.grey_3));
                    mTvPeriod.setTextColor(getResources().getColor(R.color.grey_3));
                    showFilterList(enterpriseAdapter);

                }
                break;
            case R.id.fl_collection:
                // Collections depend on the chosen enterprise, so this list opens only after an
                // enterprise is selected and its collections have arrived.
                if (selectedEnterprise == null) {
                    ToastUtils.showToastInCenter("请先选择企业");
                } else if (mFlFilter.getVisibility() == View.VISIBLE) {
                    hideFilter();
                } else if (collectionBean != null) {
                    filterType = 2;
                    mTvEnterprise.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mTvCollection.setCompoundDrawables(null, null, arrowUpDrawable, null);
                    mTvCollection.setTextColor(getResources().getColor(R.color.common_blue));
                    mTvEnterprise.setTextColor(getResources().getColor(R.color.grey_3));
                    mTvPeriod.setTextColor(getResources().getColor(R.color.grey_3));
                    mTvPeriod.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    buildCollectionAdapter();
                    showFilterList(collectionAdapter);

                }
                break;
            case R.id.fl_period:
                // Periods depend on the chosen collection, so this list opens only after a
                // collection is selected and its periods have arrived.
                if (selectedCollection == null) {
                    ToastUtils.showToastInCenter("请先选择题库");
                } else if (mFlFilter.getVisibility() == View.VISIBLE) {
                    hideFilter();
                } else if (periodBean != null) {
                    filterType = 3;

                    mTvEnterprise.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mTvCollection.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mTvPeriod.setCompoundDrawables(null, null, arrowUpDrawable, null);
                    mTvPeriod.setTextColor(getResources().getColor(R.color.common_blue));
                    mTvCollection.setTextColor(getResources().getColor(R.color.grey_3));
                    mTvEnterprise.setTextColor(getResources().getColor(R.color.grey_3));
                    buildPeriodAdapter();
                    showFilterList(periodAdapter);

                }
                break;
            // Tapping the panel's frame closes it and leaves every filter unchanged.
            case R.id.fl_filter:
                hideFilter();
                break;
        }
    }

    private void buildPeriodAdapter() {
        // The click handler indexes periodBean.data, the list this adapter was built from, so
        // position picks the tapped period.
        periodAdapter = new SelectedPeriodAdapter(this, periodBean.data, R.layout.item_single_text, selectedPeriod);
        periodAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPeriod = periodBean.data.get(position);
                mTvPeriod.setText(selectedPeriod.sort);
                mTvPeriod.setTextColor(getResources().getColor(R.color.common_blue));
                // Period is the narrowest level, so only issueId changes and no further list is
                // requested.
                issueId = selectedPeriod.issue_id;
                presenter.loadFaults(enterpriseId, examId, issueId);
                hideFilter();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void buildCollectionAdapter() {
        collectionAdapter = new QuestionCollectionAdapter(this, collectionBean.data, R.layout.item_single_text, selectedCollection);
        collectionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCollection = collectionBean.data.get(position);
                mTvCollection.setText(selectedCollection.title);
                // periodBean is cleared before loadPeriod, so the period header does nothing until
                // showPeriod delivers the periods for this collection.
                periodBean = null;
                presenter.loadPeriod(selectedCollection.exam_id);
                selectedPeriod = null;
                mTvPeriod.setText("期数");
                mTvCollection.setTextColor(getResources().getColor(R.color.common_blue));
                mTvPeriod.setTextColor(getResources().getColor(R.color.grey_3));
                // Example: after an enterprise and a period were chosen, picking a collection
                // sends (enterpriseId, its exam_id, ""). The reload then covers the whole
                // collection.
                examId = selectedCollection.exam_id;
                issueId = "";
                presenter.loadFaults(enterpriseId, examId, issueId);
                hideFilter();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void buildEnterpriseAdapter() {
        enterpriseAdapter = new EnterpriseCategoryAdapter(this, enterpriseBean.data, R.layout.item_single_text, selectedEnterprise);
        enterpriseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedEnterprise = enterpriseBean.data.get(position);
                mTvEnterprise.setText(selectedEnterprise.value);
                // Clearing collectionBean keeps the collection header closed until showCollection
                // delivers the new list. With selectedCollection null, the period header shows its
                // prompt toast.
                collectionBean = null;
                presenter.loadCollection(selectedEnterprise.key);
                selectedCollection = null;
                selectedPeriod = null;
                mTvCollection.setText("题库");
                mTvPeriod.setText("期数");
                mTvEnterprise.setTextColor(getResources().getColor(R.color.common_blue));
                mTvCollection.setTextColor(getResources().getColor(R.color.grey_3));
                mTvPeriod.setTextColor(getResources().getColor(R.color.grey_3));
                // Example: picking an enterprise after a period was chosen resets the request to
                // (its key, "", ""). Faults are then reloaded across all of that enterprise's
                // collections.
                enterpriseId = selectedEnterprise.key;
                examId = "";
                issueId = "";
                presenter.loadFaults(enterpriseId, examId, issueId);
                hideFilter();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Swapping the adapter on the single shared RecyclerView is what changes which list the panel
     * shows.
     */
    private void showFilterList(BaseRecyclerAdapter adapter) {
        mRecyclerViewFilterContent.setAdapter(adapter);
        mFlFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all three headers to the closed look, with grey text and down arrows. The chosen
     * texts stay as they are.
     */
    private void hideFilter() {
        mFlFilter.setVisibility(View.GONE);
        mTvEnterprise.setCompoundDrawables(null, null, arrowDownDrawable, null);
        mTvCollection.setCompoundDrawables(null, null, arrowDownDrawable, null);
        mTvPeriod.setCompoundDrawables(null, null, arrowDownDrawable, null);
        mTvEnterprise.setTextColor(getResources().getColor(R.color.grey_3));
        mTvCollection.setTextColor(getResources().getColor(R.color.grey_3));
        mTvPeriod.setTextColor(getResources().getColor(R.color.grey_3));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped fault's subject_id and sort from faultsBean, the list the current
        // adapter was built from.
        FaultDetailActivity.start(this, faultsBean.data.get(position).subject_id, faultsBean.data.get(position).sort);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result whose isDelete extra is 1 reloads, and it keeps the current filters.
        // data is read without a null check, so an OK result is expected to carry an intent.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getIntExtra("isDelete", 0) == 1) {
                presenter.loadFaults(enterpriseId, examId, issueId);
            }

        }
    }
}
