/*
 * Wraps a DateWheelFrameLayout built for the given year and month in a dialog styled
 * R.style.Dialog and pinned to the bottom edge.
 */
package com.lorriro.tiku.custom.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lorriro.tiku.R;

/**
 * Year and month picker shown at the bottom of the screen. The caller reaches the wheels and the
 * submit/cancel listener through getWheelLayout().
 */
public class DateWheelDialog extends Dialog {

    private DateWheelFrameLayout wheelLayout;

    /**
     * month is zero-based, as Calendar gives it.
     */
    public DateWheelDialog(Context context, int year, int month) {
        super(context, R.style.Dialog);
        wheelLayout = new DateWheelFrameLayout(context, year, month, 1);
        setContentView(wheelLayout);
        // Set after setContentView so the window spans the full width and takes only the layout's
        // height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DateWheelFrameLayout getWheelLayout() {
        return wheelLayout;
    }
}
