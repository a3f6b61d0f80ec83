/*
 * Inflates dialog_custom_layout, sets the title, message and both button texts, gives both buttons
 * the same listener, and shows the result in a Dialog styled R.style.Dialog. Nothing is kept
 * between calls, so each call builds a separate dialog.
 */
package com.lorriro.tiku.custom.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;

/**
 * A title, a message and two buttons. Both buttons report to the given listener, which tells them
 * apart by the ids tv_title_cancel_btn and tv_title_confrim_btn and dismisses the dialog itself.
 */
public class CustomDialog {

    /**
     * Builds and shows the dialog, and returns it so the caller can dismiss it.
     */
    public static Dialog createDialog(String title, String message, String cancel, String confirm,
                                      Activity activity, View.OnClickListener listener) {
        // No parent is given, so the root's layout attributes are not applied until setContentView
        // attaches the view.
        View view = View.inflate(activity, R.layout.dialog_custom_layout, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancelButton = view.findViewById(R.id.tv_title_cancel_btn);
        TextView confirmButton = view.findViewById(R.id.tv_title_confrim_btn);
        cancelButton.setText(cancel);
        confirmButton.setText(confirm);
        cancelButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(view);
        // Shown before it is returned, so callers need not call show() themselves.
        dialog.show();
        return dialog;
    }
}
