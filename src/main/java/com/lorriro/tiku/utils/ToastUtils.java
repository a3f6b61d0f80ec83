/*
 * Shows short toasts through the application context, so callers need no Context of their own;
 * CENTER gravity with zero offsets places each toast in the middle of the screen.
 */
package com.lorriro.tiku.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.lorriro.tiku.app.BaseApplication;

/**
 * Toasts in the middle of the screen.
 */
public class ToastUtils {

    public static void showToastInCenter(String text) {
        Toast toast = Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
