/*
 * Checks the result screen on its own. Each test sends a sheet straight to the server through
 * Practice.submit, then opens FinishExerciseActivity with only the returned user_exam_id, so the
 * score, the time and the wrong-number section all come from the sheet the server stored. The
 * analysis buttons are checked only through the intent each one queues: a "type" extra of 1 is
 * asserted for the all-questions button and 2 for the wrong-questions one.
 */
package com.lorriro.tiku.exercise;

import static com.lorriro.tiku.exercise.Practice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.FinishExerciseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinishExerciseTest {
    private Practice practice;

    @Before
    public void setUp() throws Exception {
        practice = new Practice(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        practice.server.stop();
    }

    /**
     * Returns only after tv_desc has text, because the description is filled when the io-thread
     * reply reaches the main looper.
     */
    private static FinishExerciseActivity result(String userExamId) throws Exception {
        FinishExerciseActivity activity = Robolectric.buildActivity(FinishExerciseActivity.class,
                new Intent().putExtra("user_exam_id", userExamId)).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_desc)).getText().length() > 0);
        return activity;
    }

    private static String desc(FinishExerciseActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString();
    }

    @Test
    public void theScoreIsACutPercentageOverTheTimeUsedAndTheAnalysesOpen() throws Exception {
        // two of three right: 0.6667 is shown cut, as 66.6
        FinishExerciseActivity activity = result(practice.submit("102", "1004", "B", "C", "A"));
        // The time part joins the 75 seconds Practice.submit always sends, shown as 1分15秒, with
        // the period's limit: 5 minutes for period 1004 here and 10 for 1001 below.
        assertEquals("您本期题库达到 66.6% 的答题正确率！\n 共用时:1分15秒/5分0秒", desc(activity));

        activity.findViewById(R.id.btn_all_analysis).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisesAnalysisActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(1, all.getIntExtra("type", 0));
        // Idles between the two button taps so the click debouncer's posted re-enable runs;
        // without it the second tap would do nothing and no intent would be queued.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_fault_analysis).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allRightShowsAHundredAndNoWrongNumbers() throws Exception {
        // Four right of four prints "100" with no decimal, unlike 66.6 here and 50.0 in
        // ExercisesTest, and with nothing wrong the fault title and its button are hidden.
        FinishExerciseActivity activity = result(practice.submit("101", "1001", "B", "B", "C", "C"));
        assertEquals("您本期题库达到 100% 的答题正确率！\n 共用时:1分15秒/10分0秒", desc(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fault_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_fault_analysis).getVisibility());
    }
}
