/*
 * Sends feedback from the personal page: it follows the started intent to the feedback screen,
 * submits text with no email, and waits for the screen to finish and show the success toast.
 */
package com.lorriro.tiku.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.account.FeedbackActivity;
import com.lorriro.tiku.mvp.view.activity.info.PersonalInfoActivity;
import com.lorriro.tiku.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending feedback from the personal page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void sendsFeedback() throws Exception {
        // Its own mobile number keeps this student apart from the others on the shared class-wide
        // server.
        Students.logIn(server, "13900000021");
        PersonalInfoActivity page = PersonalInfoTest.open();
        page.findViewById(R.id.ll_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The feedback screen is built from the intent the page started, since Robolectric only
        // records it.
        Intent intent = shadowOf(page).getNextStartedActivity();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // The email is left out: the text must still reach the server as the text.
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加更多题库");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the server accepts the submission, and the success toast
        // is checked after that.
        Students.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
