package com.lorriro.tiku.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.wheel.WheelView;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /** Drags the wheel up slowly by the given number of pixels and lets it settle. */
    static void drag(WheelView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pickYear() {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        activity.findViewById(R.id.tv_graduate_year).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        drag(year, year.textSize * 2 * 2.3f);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals((now + 2) + "." + (Calendar.getInstance().get(Calendar.MONTH) + 1),
                ((android.widget.TextView) activity.findViewById(R.id.tv_graduate_year)).getText().toString());
    }
}
