package com.baoyz.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the PullRefreshLayout library's drawable base, which no registry serves: a
 * drawable drawn over the layout that is told its colours, the drag's progress and its offset.
 */
public abstract class RefreshDrawable extends Drawable implements Animatable {

    private final PullRefreshLayout layout;

    public RefreshDrawable(Context context, PullRefreshLayout layout) {
        this.layout = layout;
    }

    /** The layout this drawable belongs to. */
    public PullRefreshLayout getRefreshLayout() {
        return layout;
    }

    /** The colours to cycle through. */
    public abstract void setColorSchemeColors(int[] colors);

    /** The drag's progress, 0 to 1. */
    public abstract void setPercent(float percent);

    /** Moves the drawable by the drag's offset. */
    public abstract void offsetTopAndBottom(int offset);

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
