/*
 * Behaves exactly as EditText; its only constructor takes an AttributeSet, as layout inflation
 * supplies, so it can stand in layout files.
 */
package com.lorriro.tiku.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the login and register screens; the screens use only what EditText offers.
 */
public class ClearEditTextViewInLogin extends EditText {

    public ClearEditTextViewInLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
