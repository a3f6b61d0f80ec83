/*
 * A FrameLayout with a refresh listener and no touch handling, so pulling never starts a refresh,
 * unlike the library; only setRefreshing(true) does here.
 */
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the PullRefreshLayout library, which no registry serves: a layout that holds one
 * scrolling child, tells its listener when a refresh starts, and gives the offset at which the
 * refresh drawable settles. Written from this project's callers only.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private final int finalOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        finalOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        boolean starts = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (starts && listener != null) {
            listener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getFinalOffset() {
        return finalOffset;
    }
}
