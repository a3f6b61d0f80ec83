/*
 * Supplies a scroll duration that ignores the layout, distance and heights, and always returns the
 * constant passed to the constructor.
 */
package com.lorriro.tiku.custom.sticky;

/**
 * <p>使用固定的滚动时间的计算策略。
 */

public class FixedDuration implements DurationStrategy {

    private final long durationMillis;

    public FixedDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public long getDuration(ScrollableLayout layout, int deltaY, int height, int contentHeight) {
        return durationMillis;
    }
}
