/*
 * Checks the personal page: its figures come from the logged-in student's answers, the accuracy
 * rate is shown as a cut percentage or dashes, and logging out clears the student and returns
 * home. Its open and text helpers are reused by the other profile tests in this package. Each test
 * logs in its own mobile number on a server started once for the class.
 */
package com.lorriro.tiku.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;
import com.lorriro.tiku.mvp.view.activity.index.IndexActivity;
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

/**
 * The personal page: the logged-in student's own figures, how the accuracy is shown, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads a TextView's text as a plain String; the other profile tests use it too.
     */
    static String text(PersonalInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the page and waits until the accuracy field is no longer empty, which happens only
     * once the load has been answered. A student must already be logged in.
     */
    static PersonalInfoActivity open() throws Exception {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Students.waitFor(() -> !text(activity, R.id.tv_accurate).isEmpty());
        return activity;
    }

    @Test
    public void showsTheStudentsOwnFigures() throws Exception {
        Students.logIn(server, "13900000001");
        PersonalInfoActivity activity = open();
        // Students.logIn answered four questions with one wrong, so the page shows 4 questions, 1
        // fault and 3 out of 4, which is 75.0%.
        assertEquals("4", text(activity, R.id.tv_question_num));
        assertEquals("1", text(activity, R.id.tv_faults_num));
        assertEquals("75.0%", text(activity, R.id.tv_accurate));
        assertEquals("某同学", text(activity, R.id.tv_name));
    }

    @Test
    public void accuracyIsACutPercentageOrDashes() throws Exception {
        Students.logIn(server, "13900000002");
        PersonalInfoActivity activity = open();
        // Pairs of rate and expected text. 0.856 becomes 85.6%. 1 becomes 100% with no decimal.
        // 0.004 becomes 0%. 0.12345 is cut to one decimal, 12.3%. An empty or null rate shows
        // "--".
        String[][] cases = {{"0.856", "85.6%"}, {"1", "100%"}, {"0.004", "0%"}, {"0.12345", "12.3%"}, {"", "--"}, {null, "--"}};
        for (String[] c : cases) {
            PersonalInfoBean bean = new PersonalInfoBean();
            bean.ids_rate = c[0];
            activity.showPersonalInfo(bean);
            // The input rate is used as the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], text(activity, R.id.tv_accurate));
        }
        // Each showPersonalInfo call also replaces the question count, and the beans here set
        // none, so it reads "0".
        assertEquals("0", text(activity, R.id.tv_question_num));
    }

    @Test
    public void logOutClearsTheUserAndGoesHome() throws Exception {
        Students.logIn(server, "13900000003");
        PersonalInfoActivity activity = open();
        // Logging out asks for confirmation in a dialog, and only its confirm button clears the
        // cached student.
        activity.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", CacheUtils.getStudentId(activity));
        assertTrue(activity.isFinishing());
        assertEquals(IndexActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
