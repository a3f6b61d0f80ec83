/*
 * Abstract base for paged list screens with item clicks, holding a RecyclerView and a
 * pull-to-refresh container on top of BaseActivity. onCreate lets BaseActivity finish its whole
 * setup and then loads the list layout into root_layout. Because binding happens inside that
 * setContentView call, both list fields are null while initLayout and initData run.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.presenter.base.Presenter;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

public abstract class BaseRecyclerViewActivity<T, V extends LoadingView, P extends Presenter>
        extends BaseActivity<V, P> implements PullRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {



    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout mSwipeRefreshLayout;


    protected int pageIndex = 1;
    protected int pageSize = 10;

    protected boolean refreshEnabled = true;
    protected boolean loadMoreEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after BaseActivity.onCreate returns, and after anything initLayout placed in
        // root_layout.
        this.setContentView(R.layout.activity_base_pullrefresh_recyclerview_layout);
    }

}
