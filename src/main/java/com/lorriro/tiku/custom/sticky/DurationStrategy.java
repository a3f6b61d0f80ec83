/*
 * One method turns a layout and its scroll measurements into a duration.
 */
package com.lorriro.tiku.custom.sticky;

/**
 * How long a scroll of the layout takes.
 */
public interface DurationStrategy {

    long getDuration(ScrollableLayout layout, int deltaY, int height, int contentHeight);
}
