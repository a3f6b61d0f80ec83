/*
 * A WebView that draws its own thin load-progress bar, shows a toast on load errors, and enables
 * zoom, wide viewport and JavaScript. The bar is a child view that is moved on every scroll.
 * ProgressChromeClient updates the bar as pages load, hides it shortly after completion and shows
 * it again on the next load.
 */
package com.lorriro.tiku.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lorriro.tiku.R;

public class MyWebView extends WebView {

    private Context context;
    private ProgressBar progressBar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated without a parent, so the layout root's own params are not applied; explicit
        // params follow: full width, 6 px high, at 0,0.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.webview_progressbar, null);
        AbsoluteLayout.LayoutParams progressLayoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,6,0,0);
        progressBar.setLayoutParams(progressLayoutParams);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Reports each load error as a short toast that includes the description.
                Toast.makeText(MyWebView.this.context,"Oh no! " + description,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始加载页面
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                //结束加载页面
                super.onPageFinished(view, url);
            }
        });

        getSettings().setBuiltInZoomControls(true);
        getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        getSettings().setSupportZoom(true); // 支持缩放
        getSettings().setJavaScriptEnabled(true);

        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不加载混合内容：安全页面中的非安全资源一律拦截
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            WebSettings  webSettings = getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        getSettings().setBlockNetworkImage(false);
    }

    //滚动时让进度条保持在可见区域顶部
    @Override
    protected void onScrollChanged(int l, int t, int old_l, int old_t) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams )progressBar.getLayoutParams();
        // AbsoluteLayout places children in content coordinates, so moving the bar to the scroll
        // offset keeps it at the visible top-left.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, old_l, old_t);
    }

    public class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(newProgress == 100){
                progressBar.setProgress(100);
                // At 100 the bar shows full for 300 ms and is then hidden; postDelayed runs the
                // hide on the UI thread.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(INVISIBLE);
                    }
                }, 300);
            } else {
                //进度条已隐藏时重新显示
                if(progressBar.getVisibility() == INVISIBLE){
                    // For example, this happens when a new page starts loading after the last one
                    // hid the bar.
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
