package com.lorriro.tiku.custom.sticky;

/**
 * How long a scroll of the layout takes.
 */
public interface DurationStrategy {

    long getDuration(ScrollableLayout mScrollableLayout, int mDeltaY, int mHeight, int mContentHeight);
}
