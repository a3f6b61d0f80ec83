package com.lorriro.tiku.mvp.view.activity.splash;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SplashActivity extends RxAppCompatActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        ButterKnife.bind(this);
        mTvVersion.setText("Hi实习题库（1.1）");
        // After 500 ms the index screen opens and the splash closes. The Handler is created with
        // the activity on the UI thread, so both steps run there; onDestroy cancels them.
        handler.postDelayed(()->{
            startIndexActivity();
            finish();
        }, 500);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startIndexActivity() {
        IndexActivity.start(this);
    }

    /**
     * finish() is overridden so the fade pair applies to every way of closing, including the
     * delayed close above.
     */
    @Override
    public void finish() {
        super.finish();
        playFadeTransition();
    }

    public void playFadeTransition() {
        // overridePendingTransition only takes effect when called right after finish(), so it must
        // follow super.finish().
        overridePendingTransition(R.anim.push_fade_in, R.anim.push_fade_out);
    }
}
