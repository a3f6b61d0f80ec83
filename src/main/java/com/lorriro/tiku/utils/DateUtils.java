/*
 * Splits a count of seconds into hours, minutes and seconds by integer division: 3725 gives
 * 1小时2分5秒, and 125 gives 2分5秒.
 */
package com.lorriro.tiku.utils;

/**
 * Durations for display.
 */
public class DateUtils {

    /**
     * Seconds as "m分s秒", with hours in front when there are any.
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        return (hours > 0 ? hours + "小时" : "") + minutes + "分" + rest + "秒";
    }
}
