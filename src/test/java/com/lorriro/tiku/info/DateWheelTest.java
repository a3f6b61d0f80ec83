/*
 * Checks that the day wheel's length follows the chosen month and year. It counts the days by
 * pushing the day index past the end and reading where the wheel stopped.
 */
package com.lorriro.tiku.info;

import static org.junit.Assert.assertEquals;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.wheel.DateWheelFrameLayout;
import com.lorriro.tiku.custom.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The date wheels: the day wheel holds as many days as the chosen month of the chosen year.
 */
@RunWith(RobolectricTestRunner.class)
public class DateWheelTest {

    /** The wheel ignores an index past its last item, so the highest index it takes is the count. */
    private static int days(WheelView day) {
        // Starts at index 27 because every month has at least 28 days. For February 1900, index 27
        // is taken and 28 to 30 are ignored, so 27 + 1 gives 28.
        for (int i = 27; i < 31; i++) {
            day.setCurrentItem(i);
        }
        return day.getCurrentItem() + 1;
    }

    @Test
    public void dayCountFollowsMonthAndLeapYear() {
        // February 2000: years run from 1900, months are zero-based.
        DateWheelFrameLayout layout = new DateWheelFrameLayout(RuntimeEnvironment.getApplication(), 2000, 1, 1);
        WheelView year = layout.findViewById(R.id.year);
        WheelView month = layout.findViewById(R.id.month);
        WheelView day = layout.findViewById(R.id.day);
        assertEquals(29, days(day));
        // Index 0 is 1900, which is not a leap year, so February drops to 28 days.
        year.setCurrentItem(0);
        assertEquals(28, days(day));
        // Index 104 is 2004, a leap year, so February is back to 29.
        year.setCurrentItem(104);
        assertEquals(29, days(day));
        // Zero-based month 3 is April, which has 30 days; 11 is December with 31, and 1 returns to
        // February of 2004.
        month.setCurrentItem(3);
        assertEquals(30, days(day));
        month.setCurrentItem(11);
        assertEquals(31, days(day));
        month.setCurrentItem(1);
        assertEquals(29, days(day));
    }
}
