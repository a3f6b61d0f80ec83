/*
 * Shows download progress in a custom dialog layout with a bar, a message line and a percentage
 * label. The views are only found in onCreate, so max, progress and message set before then are
 * kept in the pending fields and applied at the end of onCreate. Each change to the bar posts an
 * empty message to a handler, which recomputes the label from the bar's own progress and max. The
 * label therefore updates on a later pass of the message loop, not inside the setter.
 */
package com.lorriro.tiku.custom.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorriro.tiku.R;

public class DownloadProgressDialog extends AlertDialog {
    private ProgressBar progressBar;
    private TextView messageText;
    private TextView progressText;
    /**
     * Holds values set before onCreate; zero or null means nothing is pending.
     */
    private int pendingMax;
    private int pendingProgress;
    private CharSequence pendingMessage;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_progressdialog_layout);
        progressBar = findViewById(R.id.progressbar);
        messageText = findViewById(R.id.tv_progress_message);
        progressText = findViewById(R.id.tv_progress);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = progressBar.getProgress();
                int max = progressBar.getMax();
                // Integer percent, truncated: progress 37 of max 200 shows 18%. A max of 0 (total
                // unknown) shows 0%.
                progressText.setText((max == 0 ? 0 : progress * 100 / max) + "%");
            }
        };
        // Posts an initial label update, so the label reflects the bar before any replayed values
        // arrive.
        refreshProgress();

        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        // Only positive pending values are replayed, so a max or progress stored as 0 leaves the
        // bar at its layout value.
        if (pendingMax > 0) {
            setMax(pendingMax);
        }
        if (pendingProgress > 0) {
            setProgress(pendingProgress);
        }
    }

    private void refreshProgress() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Uses the same deferral as setProgress: before onCreate the max is only stored, and
     * afterwards the bar is set and the label recomputed.
     */
    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            refreshProgress();
        } else {
            pendingMax = max;
        }
    }

    public void setProgress(int progress) {
        // Before onCreate the value is only stored; onCreate applies it.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            refreshProgress();
        } else {
            pendingProgress = progress;
        }
    }

    /**
     * Writes into the layout's message view instead of the stock AlertDialog message; before
     * onCreate the text is stored for replay.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (messageText != null) {
            messageText.setText(message);
        } else {
            pendingMessage = message;
        }
    }

    protected DownloadProgressDialog(Context context) {
        super(context);
    }
}
