/*
 * Drives the profile editor from the personal page: it opens the editor, fills in the fields,
 * picks a graduate year by dragging the wheel in a dialog, and saves. It then checks that the flag
 * is cached, the page reloads and a reopened editor shows the saved year. A second test shows that
 * skipping or a refused save leaves the profile flag empty. One StandInServer serves the whole
 * class, and each test logs in its own mobile number, so the students never share server state.
 */
package com.lorriro.tiku.info;

import static com.lorriro.tiku.info.PersonalInfoTest.open;
import static com.lorriro.tiku.info.PersonalInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.custom.view.wheel.WheelView;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * Editing the profile from the personal page, with the graduate year picked on the wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Drags the wheel up slowly by dy pixels, and lets it settle. */
    private static void drag(WheelView wheel, float dy) {
        // A finger goes down at y 300 and moves up by dy. The same position is repeated a second
        // later before lift-off, so the gesture ends without movement and stays slow. The final
        // second of looper time lets the wheel settle on an item.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Robolectric only records the intent that the edit button starts. The editor is therefore
     * built by hand from that intent, so it receives whatever extras the page passed.
     */
    private static EditProfileActivity openEdit(PersonalInfoActivity page) {
        page.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    }

    @Test
    public void editsTheProfileWithAYearPickedOnTheWheel() throws Exception {
        // Students.logIn leaves a registered, logged-in student, which the personal page needs
        // before it can load.
        Students.logIn(server, "13900000011");
        PersonalInfoActivity page = open();
        EditProfileActivity edit = openEdit(page);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) edit.findViewById(R.id.et_school)).setText("北京大学");
        ((EditText) edit.findViewById(R.id.et_major)).setText("计算机");
        edit.findViewById(R.id.tv_graduate_year).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        // Two and a bit items up settles on the year after next.
        drag(year, year.textSize * 2 * 2.3f);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, so one is added, and the text has no padding. For
        // example, a current year Y in June is expected as Y+2 followed by ".6".
        String graduate = (now.get(Calendar.YEAR) + 2) + "." + (now.get(Calendar.MONTH) + 1);
        assertEquals(graduate, ((TextView) edit.findViewById(R.id.tv_graduate_year)).getText().toString());

        edit.findViewById(R.id.btn_save).performClick();
        // Saving waits for the server, and the editor finishes only after a successful answer.
        Students.waitFor(edit::isFinishing);
        assertEquals("1", CacheUtils.getHasProfile(edit));
        // The personal page must reload by itself and show the new name once the editor is done.
        Students.waitFor(() -> text(page, R.id.tv_name).equals("李雷"));
        assertEquals("北京大学", text(page, R.id.tv_school));
        assertEquals("计算机", text(page, R.id.tv_major));
        // A fresh editor opened from the page must show the saved year, so the value went through
        // the server and back.
        EditProfileActivity again = openEdit(page);
        assertEquals(graduate, ((TextView) again.findViewById(R.id.tv_graduate_year)).getText().toString());
    }

    @Test
    public void onlyASavedProfileSetsTheFlag() throws Exception {
        Students.logIn(server, "13900000012");
        // Built with no intent. The skip button in the title bar finishes the editor without
        // saving anything.
        EditProfileActivity skipped = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        skipped.findViewById(R.id.tv_right).performClick();
        assertTrue(skipped.isFinishing());
        EditProfileActivity refused = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        refused.findViewById(R.id.btn_save).performClick();
        // With an empty name the save is refused with a toast, and the profile flag stays the
        // empty string.
        Students.waitFor(() -> "请填写姓名".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", CacheUtils.getHasProfile(refused));
    }
}
