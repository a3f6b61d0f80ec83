/*
 * Base screen for the MVP activities: it installs a shared frame layout (activity_base) with a
 * toolbar, inserts each subclass's own content into its root_layout, and then wires the toolbar, a
 * loading dialog, empty and error placeholder views, analytics page tracking, event-bus
 * subscriptions and paired open and close animations. onCreate fixes the order of steps: frame
 * layout, subclass initLayout (expected to call setContentView(int) so that views get bound),
 * toolbar lookup, initData, presenter attach, and finally the placeholder views. Each instance
 * adds itself to the application's activityList on create. In onDestroy it removes itself and
 * releases its presenter, receiver, dialog and subscriptions. exitApp walks that list to close
 * every screen.
 */
package com.lorriro.tiku.mvp.view.activity.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;
import com.lorriro.tiku.custom.view.LoadingDialog;
import com.lorriro.tiku.mvp.presenter.base.Presenter;
import com.lorriro.tiku.mvp.view.loading.LoadingView;
import com.lorriro.tiku.rxbus.RxBus;
import com.lorriro.tiku.utils.CacheUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subclasses must implement LoadingView themselves, because onCreate casts this to LoadingView
 * when it attaches the presenter.
 */
public abstract class BaseActivity<V extends LoadingView, P extends Presenter> extends RxAppCompatActivity
        implements Toolbar.OnMenuItemClickListener {

    protected Toolbar toolbar;
    protected TextView titleText;
    protected TextView msgCountText;
    protected TextView rightText;
    protected ImageView leftIcon;
    protected ImageView rightIcon;
    protected RelativeLayout msgLayout;
    protected LoadingDialog loadingDialog;

    protected FrameLayout noDataLayout;
    protected View noDataView;
    protected View errorView;

    protected TextView emptyTitleText;
    protected TextView emptyDescText;

    protected TextView errorText;

    /**
     * Analytics page name, replaced with the concrete class's simple name in onCreate before
     * onResume reports it.
     */
    public String pageName = "BaseActivity";
    /**
     * Must be assigned by initLayout or initData, because onCreate calls attachView on it right
     * after initData. onDestroy detaches it and sets it to null.
     */
    protected P presenter;

    /**
     * Optional; if a subclass sets it, onDestroy unregisters it from the application's broadcast
     * manager.
     */
    protected BroadcastReceiver receiver;

    protected abstract void initLayout();

    public abstract void initData();
    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always shows the prompt.
     */
    private long lastBackTime;

    private LinearLayout rootLayout;


    /**
     * Holds every subscription made by subscribeEvent; onDestroy disposes it and sets it to null.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the shared frame through super, so root_layout exists before initLayout's
        // setContentView calls add content into it.
        super.setContentView(R.layout.activity_base);
        initLayout();
        // From API 19 the status and navigation bars are made translucent, so content can draw
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        initViews();
        // getSupportActionBar is non-null only if initViews found a toolbar to install or the
        // theme itself provides an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        loadingDialog = new LoadingDialog(this);
        // Registration here is what lets exitApp finish this screen; onDestroy undoes it.
        BaseApplication.instance.activityList.add(this);
        initPageName();
        initData();
        // presenter must be non-null by now, and the cast throws ClassCastException unless the
        // subclass implements LoadingView.
        presenter.attachView((LoadingView) this);
        // Placeholder views are built last, so initLayout and initData must not touch noDataView,
        // errorView or their text fields.
        initNoDataViews();
    }

    public void bindViews() {
        // Binds the annotated fields of the concrete subclass against the content that was just
        // attached, then fetches the placeholder container.
        ButterKnife.bind(this);
        noDataLayout = findViewById(R.id.fl_none_data);
    }

    public void hideNoData() {
        // Needs bindViews and initNoDataViews to have run first, otherwise noDataLayout or
        // errorView is null. Removing all children detaches whichever placeholder was added.
        noDataLayout.removeAllViews();
        errorView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void initPageName() {
        pageName = this.getClass().getSimpleName();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        leftIcon = findViewById(R.id.iv_icon_left);
        rightIcon = findViewById(R.id.iv_icon_right);
        msgCountText = findViewById(R.id.tv_msg_count);
        msgLayout = findViewById(R.id.rl_msg);
        // The toolbar is optional in the layout; without it there is no navigation button or menu
        // handling.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The navigation button only finishes the screen, which also plays the finish
            // transition.
            toolbar.setNavigationOnClickListener(v -> finish());
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated without a parent, then added to root_layout at full size by the View overload.
        // Binding comes after this because the views exist only from this point.
        setContentView(View.inflate(this, layoutResId, null));
        bindViews();
    }

    @Override
    public void setContentView(View contentView) {
        // If root_layout is not found, for example before the shared frame is installed, the
        // content is dropped without error.
        rootLayout = findViewById(R.id.root_layout);
        if (rootLayout != null) {
            rootLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired by pageName across onResume and onPause.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // The subclass hook runs before the framework's own stop handling.
        onPageStop();
        super.onStop();
    }

    public void onPageStop() {

    }

    @Override
    protected void onDestroy() {
        // Detaches before clearing so the presenter drops its view reference. presenter is null
        // afterwards, so nothing that runs later may use it.
        presenter.detachView();
        presenter = null;
        super.onDestroy();
        if (receiver != null) {
            BaseApplication.instance.broadcastManager.unregisterReceiver(receiver);
        }

        BaseApplication.instance.activityList.remove(this);
        BaseApplication.instance.activityStack.remove(this);
        // Dismissing keeps the dialog from outliving the window; showLoading and hideLoading check
        // for the null left behind.
        loadingDialog.dismiss();
        loadingDialog = null;

        disposeSubscription();
    }

    protected void exitApp() {
        // Finishes each activity still registered, then ends the process with System.exit(0).
        for (int i = 0; i < BaseApplication.instance.activityList.size(); i++) {
            if (null != BaseApplication.instance.activityList.get(i)) {
                BaseApplication.instance.activityList.get(i).finish();
            }
        }
        System.exit(0);
    }

    public void handleBackPress() {
        // Two presses within 2000 ms exit. Example: a press at t=10000 is more than 2000 past the
        // last time, so it shows the prompt and stores 10000. A second press at 11500 is 1500 ms
        // later, so it opens the home screen, saves index 0 and calls exitApp.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(getApplicationContext(),"再按一次退出程序",Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            CacheUtils.saveIndex(BaseApplication.instance, 0);
            exitApp();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is set after the start call, because overridePendingTransition applies to
        // the transition that was just requested.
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

    public void applyFinishTransition() {
        // Closing animation chosen by transitionStyle; a value outside 1 to 5 keeps the system
        // default. Example: the default slideLeftStyle (2) uses slide_left/slide_right here, while
        // applyStartTransition gives it push_right_in/push_left_out.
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

    public void applyStartTransition() {
        // Opening animation. Styles 1 and 2 take the push and slide resource pairs the opposite
        // way round to applyFinishTransition, while styles 3 to 5 use the same pair for both
        // directions.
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

    /**
     * Style codes compared against transitionStyle; a subclass picks one by assigning
     * transitionStyle.
     */
    public final int pushRightStyle = 1;
    public final int slideLeftStyle = 2;
    public final int pushUpStyle = 3;
    public final int slideUpStyle = 4;
    public final int pushFadeStyle = 5;

    protected int transitionStyle = slideLeftStyle;

    public void initNoDataViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so they stay detached until a subclass adds one to
        // noDataLayout.
        noDataView = inflater.inflate(R.layout.none_data_layout, null);
        errorView = inflater.inflate(R.layout.error_layout, null);
        // Both the error text and the no-data button trigger retry.
        errorView.findViewById(R.id.text_server_warn).setOnClickListener(v -> retry());
        noDataView.findViewById(R.id.button_again).setOnClickListener(v -> retry());
        errorText = errorView.findViewById(R.id.text_server_warn);
        emptyTitleText = noDataView.findViewById(R.id.text_title);
        emptyDescText = noDataView.findViewById(R.id.text_desc);
    }

    /**
     * The default only clears the placeholder; overriding methods can call super to keep that
     * behavior.
     */
    protected void retry() {
        hideNoData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the item unhandled; subclasses override this to handle their own
        // menu items.
        return false;
    }

    public void showLoading() {
        // loadingDialog is null before onCreate creates it and after onDestroy, so both calls do
        // nothing then.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    public void postEvent(Object event) {
        // Publishes to the shared RxBus; every activity that subscribed to the event's class
        // through subscribeEvent gets it in onEvent.
        RxBus.getInstance().post(event);
    }

    public void subscribeEvent(final Class eventType) {
        // Each call adds its subscription; onDestroy disposes them all. Events reach onEvent on the
        // main thread.
        disposable.add(RxBus.getInstance().toObservable(eventType).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
            public void accept(Object o) {
                onEvent(o);
            }
        }));
    }

    /**
     * Receives events of every type passed to subscribeEvent, so an override has to check the
     * type.
     */
    protected void onEvent(Object o) {

    }

    private void disposeSubscription() {
        // The null check makes a second call do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
