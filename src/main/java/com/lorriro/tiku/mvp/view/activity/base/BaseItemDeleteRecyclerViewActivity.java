/*
 * Abstract base for list screens whose rows support item actions, holding an
 * ItemDeleteRecyclerView and a pull-to-refresh container. onCreate lets BaseActivity run its full
 * setup first and then loads this class's list layout into root_layout. Because binding happens in
 * that setContentView call, both list fields are still null while initLayout and initData run.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.os.Bundle;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.ItemDeleteRecyclerView;
import com.lorriro.tiku.custom.view.OnItemActionListener;
import com.lorriro.tiku.mvp.presenter.base.Presenter;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

public abstract class BaseItemDeleteRecyclerViewActivity<T, V extends LoadingView, P extends Presenter>
        extends BaseActivity<V, P> implements PullRefreshLayout.OnRefreshListener, OnItemActionListener {


    @BindView(R.id.recyclerview)
    ItemDeleteRecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout mSwipeRefreshLayout;
    protected int pageIndex = 1;
    protected int pageSize = 10;

    protected boolean refreshEnabled = true;
    protected boolean loadMoreEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate, so this layout is added to root_layout after anything
        // initLayout already placed there.
        this.setContentView(R.layout.activity_base_pullrefresh_item_delete_recyclerview_layout);
    }

}
