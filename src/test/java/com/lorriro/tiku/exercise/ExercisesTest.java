/*
 * Drives one exam period end to end under Robolectric. The period list opens the question pager,
 * four answers are picked and committed, and the result screen shows the score and the wrong
 * question numbers. The period list built at the start stays alive and is checked again after the
 * result screen. Each test builds a fresh Practice, which starts StandInServer and logs a student
 * in, and tearDown stops that server so the next test starts from nothing. Server replies arrive
 * on io threads, so every check on loaded data goes through waitFor rather than asserting at once.
 */
package com.lorriro.tiku.exercise;

import static com.lorriro.tiku.exercise.Practice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.FinishExerciseActivity;
import com.lorriro.tiku.mvp.view.activity.exercise.PeriodActivity;
import com.lorriro.tiku.mvp.view.adapter.ExerciseFragmentPagerAdapter;
import com.lorriro.tiku.mvp.view.adapter.PeriodAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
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
     * Robolectric records started activities instead of launching them, and each call takes one
     * intent off the application's queue, so a second call for the same click gets null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void answeringAPeriodShowsTheScoreAndWrongNumbersAndUnlocksTheNextPeriod() throws Exception {
        Intent intent = new Intent().putExtra("name", "Java开发工程师").putExtra("exam_id", "101");
        RecyclerView periods = Robolectric.buildActivity(PeriodActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view);
        waitFor(() -> periods.getChildCount() == 3);
        periods.getChildAt(0).performClick();

        // The intent the period tap queued is fed into a built ExercisesActivity, which takes the
        // place of Android launching it.
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, nextStarted()).setup().get();
        ViewPager pager = exercises.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        ExerciseFragmentPagerAdapter pages = (ExerciseFragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        // right answers: B, B, C, C
        int[] picks = {R.id.ll_b, R.id.ll_a, R.id.ll_c, R.id.ll_a};
        for (int i = 0; i < picks.length; i++) {
            View page = pages.getItem(i).getView();
            // The commit button must be hidden on pages 0 to 2 and shown only on the last page,
            // index 3.
            assertEquals(i == picks.length - 1 ? View.VISIBLE : View.GONE, page.findViewById(R.id.btn_commit).getVisibility());
            page.findViewById(picks[i]).performClick();
            // Each pick moves the pager on, but the last page has nowhere to go, so next is
            // clamped to 3 and that wait holds at once.
            final int next = Math.min(i + 1, picks.length - 1);
            waitFor(() -> pager.getCurrentItem() == next);
        }
        // Runs queued main-thread tasks, among them the click debouncer's re-enable, so the commit
        // tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        pages.getItem(3).getView().findViewById(R.id.btn_commit).performClick();
        waitFor(exercises::isFinishing);

        Intent result = nextStarted();
        assertEquals(FinishExerciseActivity.class.getName(), result.getComponent().getClassName());
        FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class, result).setup().get();
        TextView desc = finish.findViewById(R.id.tv_desc);
        waitFor(() -> desc.getText().length() > 0);
        assertTrue(desc.getText().toString().startsWith("您本期题库达到 50.0% 的答题正确率！"));
        RecyclerView wrong = finish.findViewById(R.id.recycler_view_faults);
        waitFor(() -> wrong.getChildCount() == 2);
        assertEquals("2", ((TextView) wrong.getChildAt(0)).getText().toString());
        assertEquals("4", ((TextView) wrong.getChildAt(1)).getText().toString());

        // the result screen's event reloads the periods: the first is done, the second open
        waitFor(() -> ((PeriodAdapter) periods.getAdapter()).items.get(1).status.equals("1"));
        // Status "2" is read here as the finished period and "1" as the open one, the same strings
        // PeriodTest reads.
        assertEquals("2", ((PeriodAdapter) periods.getAdapter()).items.get(0).status);
    }
}
