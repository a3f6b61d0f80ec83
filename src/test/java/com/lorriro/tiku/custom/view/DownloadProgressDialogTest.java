/*
 * Checks DownloadProgressDialog with a total of zero: the dialog is shown, then given max 0, and
 * once the main looper runs, the progress label must read 0%.
 */
package com.lorriro.tiku.custom.view;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lorriro.tiku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadProgressDialogTest {

    @Test
    public void aShownDialogWithAnUnknownTotalShowsNoPercent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity);
        dialog.show();
        dialog.setMax(0);
        // Idling runs any update the dialog posted to the main thread before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
    }
}
