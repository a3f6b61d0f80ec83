/*
 * Builds a finished exercise through the Practice helper, then opens the analysis screen for it in
 * two modes and reads texts from the pager's fragments. Type 1 lists every question of the
 * submission; type 2 keeps only the wrong ones, numbered again from 1.
 */
package com.lorriro.tiku.exercise;

import static com.lorriro.tiku.exercise.Practice.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.exercise.ExercisesAnalysisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    private Practice practice;
    private String userExamId;

    @Before
    public void setUp() throws Exception {
        // Against the right answers B, B, C, C, the submitted B, A, C and a blank make questions 2
        // and 4 wrong, which is what the type-2 test expects.
        practice = new Practice(RuntimeEnvironment.getApplication());
        // right answers: B, B, C, C
        userExamId = practice.submit("101", "1001", "B", "A", "C", "");
    }

    @After
    public void tearDown() {
        practice.server.stop();
    }

    private ViewPager analysis(int type) throws Exception {
        // The screen takes its mode and the submission id from these extras.
        Intent intent = new Intent().putExtra("type", type).putExtra("user_exam_id", userExamId);
        ViewPager pager = Robolectric.buildActivity(ExercisesAnalysisActivity.class, intent).setup().get()
                .findViewById(R.id.view_pager);
        // Waits until the screen has set its adapter before any page is read.
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    private static String text(ViewPager pager, int page, int id) {
        // Reads the text from the fragment the adapter returns for a page; that fragment's view
        // must already exist, or getView returns nothing to search.
        View view = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void everyQuestionIsNumberedInThePeriod() throws Exception {
        ViewPager pager = analysis(1);
        // Type 1 gives one page per question, four in all, and each page is numbered "n/4题".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("1/4题", text(pager, 0, R.id.tv_question_number));
        assertEquals("2/4题", text(pager, 1, R.id.tv_question_number));
        // Page index 1 is question 2, which was answered A where B was right.
        assertEquals("正确答案：B", text(pager, 1, R.id.tv_correct_answer));
        assertEquals("你的答案：A", text(pager, 1, R.id.tv_your_answer));
    }

    @Test
    public void wrongOnlyKeepsTheWrongQuestionsNumberedAmongThemselves() throws Exception {
        ViewPager pager = analysis(2);
        // Questions 2 and 4 were wrong, so there are two pages; the blank answer to question 4
        // counts as wrong.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2题", text(pager, 0, R.id.tv_question_number));
        assertEquals("2/2题", text(pager, 1, R.id.tv_question_number));
        // The second wrong page keeps the question's own number, 4, in its text while its counter
        // reads 2/2.
        assertEquals("第4题：int类型在Java中占用多少位？", text(pager, 1, R.id.tv_question_text));
        assertEquals("正确答案：C", text(pager, 1, R.id.tv_correct_answer));
    }
}
