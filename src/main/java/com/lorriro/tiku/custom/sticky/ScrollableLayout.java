/*
 * Adds no behaviour to FrameLayout; its only constructor takes an AttributeSet, as layout
 * inflation supplies.
 */
package com.lorriro.tiku.custom.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose scrolls take the time a DurationStrategy gives.
 */
public class ScrollableLayout extends FrameLayout {

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
