/*
 * Converts scaled pixels to pixels with the display's scaledDensity, adding 0.5 before truncation
 * so that positive results round to the nearest pixel.
 */
package com.lorriro.tiku.utils;

import android.content.Context;

/**
 * Unit conversions for views.
 */
public class ActivityUtils {

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
