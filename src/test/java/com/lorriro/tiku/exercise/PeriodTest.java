/*
 * Checks the period list of exam 101. setUp opens PeriodActivity and waits for its three rows, and
 * each test then taps rows and reads the status strings the adapter holds. A tap either queues
 * ExercisesActivity or only shows a toast or dialog, in which case tap returns null. A direct
 * submit followed by a FinishExerciseEventType posted on RxBus makes the already open list reload,
 * which is how a finished period is tested here without going through the question screens.
 */
package com.lorriro.tiku.exercise;

import static com.lorriro.tiku.exercise.Practice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivity;
import com.lorriro.tiku.mvp.view.activity.info.EditProfileActivity;
import com.lorriro.tiku.mvp.view.adapter.PeriodAdapter;
import com.lorriro.tiku.rxbus.RxBus;
import com.lorriro.tiku.rxbus.event.FinishExerciseEventType;
import com.lorriro.tiku.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeriodTest {
    private Practice practice;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        practice = new Practice(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("name", "Java开发工程师").putExtra("exam_id", "101");
        list = Robolectric.buildActivity(PeriodActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        practice.server.stop();
    }

    /**
     * Taps a row and takes the next queued intent off the application, so a tap that only toasts
     * or opens a dialog returns null.
     */
    private Intent tap(int cell) {
        list.getChildAt(cell).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the status straight from the adapter's items: the tests expect "1" for an open period,
     * "3" for a locked one, "0" for one not yet opened and "2" for a finished one.
     */
    private String status(int cell) {
        return ((PeriodAdapter) list.getAdapter()).items.get(cell).status;
    }

    @Test
    public void openPeriodsStartTheQuestionsLockedAndUnopenedOnesOnlyToastAndDoingOneUnlocksTheNext() throws Exception {
        assertEquals("第1期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_period)).getText().toString());
        assertEquals("2099-01-05", ((TextView) list.getChildAt(2).findViewById(R.id.tv_period)).getText().toString());
        assertEquals("1", status(0));
        assertEquals("3", status(1));
        assertEquals("0", status(2));

        Intent questions = tap(0);
        assertEquals(ExercisesActivity.class.getName(), questions.getComponent().getClassName());
        // The open period's row passes its own issue_id, with the exam_id the list was started
        // with.
        assertEquals("1001", questions.getStringExtra("issue_id"));
        assertEquals("101", questions.getStringExtra("exam_id"));

        assertNull(tap(1));
        assertEquals("您还未解锁此题库，快去完成上一题解锁来解锁吧~", ShadowToast.getTextOfLatestToast());
        assertNull(tap(2));
        assertEquals("此题库暂未开启", ShadowToast.getTextOfLatestToast());

        // A fully right sheet for period 1001 and then the event make the list reload: period 0
        // turns "2", period 1 turns "1", and after that both rows start their questions with their
        // own issue ids.
        practice.submit("101", "1001", "B", "B", "C", "C");
        RxBus.getInstance().post(new FinishExerciseEventType(1));
        waitFor(() -> status(1).equals("1"));
        assertEquals("2", status(0));
        assertEquals("1002", tap(1).getStringExtra("issue_id"));
        assertEquals("1001", tap(0).getStringExtra("issue_id"));
    }

    @Test
    public void withoutAProfileATapAsksForOneAndLeadsToEditingIt() {
        // Saving has-profile as "0" after setUp makes a tap on the open period show a dialog
        // instead of starting questions.
        CacheUtils.saveHasProfile(RuntimeEnvironment.getApplication(), "0");
        assertNull(tap(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's confirm button must both close the dialog and queue EditProfileActivity.
        dialog.findViewById(R.id.tv_title_confrim_btn).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
