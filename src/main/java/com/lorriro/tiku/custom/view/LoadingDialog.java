/*
 * Wraps a plain Dialog that shows an inflated loading layout with a title view. The constructor
 * inflates the content once and builds the dialog from it. show and dismiss only act when the
 * dialog's showing state would actually change.
 */
package com.lorriro.tiku.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;

public class LoadingDialog {

    private Context context;
    private Dialog dialog;
    private LayoutInflater inflater;
    private View contentView;
    private TextView titleView;

    public LoadingDialog(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.activity_base_loading, null);
        this.titleView = contentView.findViewById(R.id.tv_progress_title);
        this.dialog = createDialog();
    }

    /**
     * Returns the existing dialog if there is one; inside the constructor the field is still null,
     * so the first call builds it, cancellable by back or an outside touch.
     */
    public Dialog createDialog() {
        if (dialog != null) {
            return dialog;
        }
        Dialog newDialog = new Dialog(context, R.style.Dialog);
        newDialog.setContentView(contentView);
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.setCancelable(true);
        return newDialog;
    }

    public void show() {
        try {
            // Skips show when already visible, so repeated calls do not show it twice.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            // ignore failures to show
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
