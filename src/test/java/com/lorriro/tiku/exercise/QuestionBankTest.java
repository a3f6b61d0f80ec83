/*
 * Checks the bank list of category 1. banks builds QuestionBankActivity and returns its
 * RecyclerView, and rows are read once waitFor sees two children. One test follows a logged-in
 * student from the list into a bank's periods and watches the progress line change after a period
 * is finished. The other clears the cached user before the screen is built and checks that the
 * list still loads but sends taps to login.
 */
package com.lorriro.tiku.exercise;

import static com.lorriro.tiku.exercise.Practice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.account.LoginActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity;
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

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    private Practice practice;

    @Before
    public void setUp() throws Exception {
        practice = new Practice(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        practice.server.stop();
    }

    private static RecyclerView banks(String categoryId) {
        Intent intent = new Intent().putExtra("name", "互联网企业").putExtra("category_id", categoryId);
        return Robolectric.buildActivity(QuestionBankActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view);
    }

    /**
     * tv_finish_period holds either 完成期数：done/total or, with nobody logged in, a login prompt.
     */
    private static String progress(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_finish_period)).getText().toString();
    }

    @Test
    public void banksShowProgressOpenTheirPeriodsAndReloadAfterAnExercise() throws Exception {
        RecyclerView list = banks("1");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Java开发工程师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // 0/3 because exam 101 has three periods and none has been submitted yet.
        assertEquals("完成期数：0/3", progress(list, 0));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PeriodActivity.class.getName(), next.getComponent().getClassName());
        // The tapped bank passes its exam_id and name on to PeriodActivity.
        assertEquals("101", next.getStringExtra("exam_id"));
        assertEquals("Java开发工程师", next.getStringExtra("name"));

        // Submitting period 1001 all right and posting the event makes the same list reload, so
        // progress moves to 1/3 without rebuilding the activity.
        practice.submit("101", "1001", "B", "B", "C", "C");
        RxBus.getInstance().post(new FinishExerciseEventType(1));
        waitFor(() -> progress(list, 0).equals("完成期数：1/3"));
    }

    @Test
    public void nobodyLoggedInSeesAPromptAndIsSentToLogIn() throws Exception {
        // Cleared before banks builds the screen, so it loads with nobody logged in.
        CacheUtils.clearUserInfo(RuntimeEnvironment.getApplication());
        RecyclerView list = banks("1");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("登录后查看", progress(list, 1));

        // With nobody logged in a bank tap queues LoginActivity rather than PeriodActivity.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
