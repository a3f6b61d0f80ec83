/*
 * Inflates dialog_confirm_layout, fills in the title and both button texts, attaches the one
 * listener to both buttons, and shows the view in a Dialog styled R.style.Dialog. The caller keeps
 * the returned Dialog so the listener can dismiss it.
 */
package com.lorriro.tiku.custom.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;

/**
 * A question with a confirm and a cancel button. Both buttons go to the caller's listener, which
 * tells them apart by the ids tv_confrim_btn and tv_cancel_btn and dismisses the dialog itself.
 */
public class ConfirmDialog {

    /**
     * Builds the dialog, shows it and returns it.
     */
    public static Dialog create(String title, String confirm, String cancel, View.OnClickListener listener, Activity activity) {
        // Inflated with no parent, so the root's layout attributes are not applied; setContentView
        // supplies the parent later.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_layout, null);
        ((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView confirmButton = contentView.findViewById(R.id.tv_confrim_btn);
        confirmButton.setText(confirm);
        confirmButton.setOnClickListener(listener);
        TextView cancelButton = contentView.findViewById(R.id.tv_cancel_btn);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(listener);
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }
}
