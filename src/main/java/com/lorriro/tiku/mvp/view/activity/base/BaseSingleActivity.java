/*
 * Lighter base screen with no presenter, loading dialog or event bus. It installs the same
 * activity_base frame and places subclass content into root_layout. It also sets up the toolbar
 * with a back icon that finishes the screen, builds detached empty and error views, and applies
 * paired open and close animations. onCreate expects initLayout to call setContentView(int), which
 * adds the content and then calls the onLayoutLoaded hook instead of binding views. Instances join
 * the application's activityList on create and leave it and activityStack on destroy.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

public abstract class BaseSingleActivity extends RxAppCompatActivity {

    protected Toolbar toolbar;
    protected TextView titleText;


    protected View noDataView;
    protected View errorView;
    protected TextView emptyTitleText;
    protected TextView emptyDescText;
    protected TextView errorText;

    /**
     * Static, so all instances of every subclass share one value: the simple name of the most
     * recently created one.
     */
    private static String pageName = "BaseSingleActivity";

    protected abstract void initLayout();

    private LinearLayout rootLayout;


    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        // Subclass content goes into root_layout, which exists only after the line above.
        initLayout();
        initViews();
        // Non-null only if initViews installed a toolbar or the theme provides an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        BaseApplication.instance.activityList.add(this);
        initPageName();
        // activity_base must contain the toolbar, since this call has no null check like the one
        // in initViews.
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        initNoDataViews();
    }

    /**
     * Hook called right after setContentView(int) has added the content, so views can be looked up
     * here.
     */
    public void onLayoutLoaded(){

    }

    public void initPageName() {
        pageName = this.getClass().getSimpleName();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Back navigation finishes the screen and plays the finish transition.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(View.inflate(this, layoutResId, null));
        onLayoutLoaded();
    }

    @Override
    public void setContentView(View contentView) {
        // If root_layout is not found, the content is dropped without error.
        rootLayout = findViewById(R.id.root_layout);
        if (rootLayout != null) {
            rootLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so the application's lists no longer hold this
        // screen.
        BaseApplication.instance.activityList.remove(this);
        BaseApplication.instance.activityStack.remove(this);
        disposeSubscription();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.applyStartTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        this.applyStartTransition();
    }

    @Override
    public void finish() {
        super.finish();
        this.applyFinishTransition();
    }

    /**
     * Same style-to-animation mapping as BaseActivity.applyFinishTransition; values outside 1 to 5
     * keep the default.
     */
    public void applyFinishTransition() {
        if (transitionStyle == pushRightStyle) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
        if (transitionStyle == slideLeftStyle) {
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
        if (transitionStyle == pushUpStyle) {
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        if (transitionStyle == slideUpStyle) {
            overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
        if (transitionStyle == pushFadeStyle) {
            overridePendingTransition(R.anim.push_fade_in, R.anim.push_fade_out);
        }
    }

    /**
     * Styles 1 and 2 take the push and slide pairs the opposite way round to
     * applyFinishTransition; styles 3 to 5 match it.
     */
    public void applyStartTransition() {
        if (transitionStyle == slideLeftStyle) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
        if (transitionStyle == pushRightStyle) {
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
        if (transitionStyle == pushUpStyle) {
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        if (transitionStyle == slideUpStyle) {
            overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
        if (transitionStyle == pushFadeStyle) {
            overridePendingTransition(R.anim.push_fade_in, R.anim.push_fade_out);
        }
    }

    public final int pushRightStyle = 1;
    public final int slideLeftStyle = 2;
    public final int pushUpStyle = 3;
    public final int slideUpStyle = 4;
    public final int pushFadeStyle = 5;

    /**
     * Defaults to style 2; a subclass assigns another code before starting or finishing a screen.
     */
    protected int transitionStyle = slideLeftStyle;

    public void initNoDataViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        noDataView = inflater.inflate(R.layout.none_data_layout, null);
        errorView = inflater.inflate(R.layout.error_layout, null);
        // Only the error view's button_again is wired to retry here; the no-data view gets no
        // click handler.
        errorView.findViewById(R.id.button_again).setOnClickListener(v -> retry());
        errorText = errorView.findViewById(R.id.text_server_warn);
        emptyTitleText = noDataView.findViewById(R.id.text_title);
        emptyDescText = noDataView.findViewById(R.id.text_desc);
    }

    /**
     * Empty hook for subclasses to reload their content.
     */
    protected void retry() {

    }

    private void disposeSubscription() {
        // The null check makes a second call do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
