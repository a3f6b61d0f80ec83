/*
 * Shows a fixed page in a MyWebView under a fixed title, with no presenter and no injection;
 * callers open it through Companion.start.
 */
package com.lorriro.tiku.mvp.view.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.MyWebView;
import com.lorriro.tiku.mvp.view.activity.base.BaseSingleActivity;

/**
 * Shows the user agreement, a page shipped with the app as res/raw/user_contract.html.
 */
public class UserContractActivity extends BaseSingleActivity {

    /**
     * A static holder instance, so callers write UserContractActivity.Companion.start(activity).
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_contract_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("用户协议");
        // the toolbar's own navigation icon goes back here
        findViewById(R.id.rl_msg).setVisibility(View.GONE);
        // The file URL points at a raw resource packaged in the app, so the page loads without any
        // network request.
        MyWebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_res/raw/user_contract.html");
    }

    public static final class Companion {
        public void start(Activity activity) {
            activity.startActivity(new Intent(activity, UserContractActivity.class));
        }
    }
}
