/*
 * Drives MyFaultsActivity with real Retrofit calls. setUp starts StandInServer, gets a ticket and
 * registers a student through the app's own api services, submits four sheets, then builds the
 * screen and waits until both the faults list and the enterprise filter data have arrived. The
 * screen has three chained filter headers, enterprise, bank and period. choose opens one, taps an
 * entry and waits for the faults adapter to be replaced and, if asked, for the next level's data
 * field to be set. rows turns either list into strings, and open and deleteAndReturn carry one
 * fault through FaultDetailActivity and back as an activity result.
 */
package com.lorriro.tiku.faults;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.activity.faults.FaultDetailActivity;
import com.lorriro.tiku.mvp.view.activity.faults.MyFaultsActivity;
import com.lorriro.tiku.net.RetrofitClient;
import com.lorriro.tiku.net.api.ExercisesApiService;
import com.lorriro.tiku.net.api.RegisterApiService;
import com.lorriro.tiku.net.api.TokenApiService;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import retrofit2.Retrofit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My faults and a fault's detail against the stand-in server, for a student who answered four
 * periods with some answers wrong: Java 1期 (questions 2 and 4 wrong), Java 2期 (1), 前端 1期 (1),
 * 银行 1期 (1).
 */
@RunWith(RobolectricTestRunner.class)
public class MyFaultsTest {

    /**
     * Shared start of the rows for Java period 1; a test adds the question number, as JAVA_1 + "2"
     * for question 2.
     */
    private static final String JAVA_1 = "互联网企业|Java开发工程师|1期|";
    private StandInServer server;
    private MyFaultsActivity list;
    /**
     * The intent the faults list started for result; open saves it so deleteAndReturn can send the
     * detail's result back against the same request.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit();
        // blockingFirst waits for the first reply, so setup runs in order on the test thread
        // without idling the main looper.
        String ticket = retrofit.create(TokenApiService.class).getToken(new HashMap<>()).blockingFirst().getReturnData().ticket;
        RegisterApiService register = retrofit.create(RegisterApiService.class);
        register.getCode(fields("ticket", ticket, "mobile", "13712345678")).blockingFirst();
        // The register call must follow getCode, since the code is read back from the server for
        // that mobile.
        String studentId = register.register(fields("ticket", ticket, "mobile", "13712345678", "password", "abc123",
                "code", server.lastSmsCode("13712345678"))).blockingFirst().getReturnData().studentId;
        CacheUtils.saveToken(app, ticket);
        CacheUtils.saveStudentId(app, studentId);
        // Each row is exam_id, issue_id, then subject id and answer pairs; with Java 1期's right
        // answers B, B, C, C, the first row's A for 100102 and A for 100104 leave questions 2 and
        // 4 wrong.
        String[][] sheets = {{"101", "1001", "100101", "B", "100102", "A", "100103", "C", "100104", "A"},
                {"101", "1002", "100201", "A", "100202", "A", "100203", "B"},
                {"102", "1004", "100401", "A", "100402", "C", "100403", "B"},
                {"201", "2001", "200101", "A", "200102", "B", "200103", "A"}};
        for (String[] s : sheets) {
            StringBuilder data = new StringBuilder();
            for (int i = 2; i < s.length; i += 2) {
                // The first pair opens with "[" and the rest with ","; the closing "]" is added in
                // the call below, giving a JSON array.
                data.append(i > 2 ? "," : "[").append("{\"subject_id\":\"").append(s[i]).append("\",\"answer\":\"").append(s[i + 1]).append("\"}");
            }
            // Each submit must return code 0, so a rejected sheet fails here rather than later as
            // a wrong row count.
            assertEquals(0, retrofit.create(ExercisesApiService.class).submitExercises(fields("ticket", ticket,
                    "student_id", studentId, "time", "60", "exam_id", s[0], "issue_id", s[1], "data", data + "]"))
                    .blockingFirst().getReturnCode());
        }
        list = Robolectric.buildActivity(MyFaultsActivity.class).setup().get();
        // Both are needed: the enterprise header opens nothing until its data field is set, as
        // aHeaderTappedBeforeItsListArrivesOpensNothing checks.
        await(() -> adapter(R.id.recyclerView_faults) != null && bean("enterpriseBean") != null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears StandInServer.URL_PROPERTY, so nothing after this test picks up the stopped
        // server's address.
        System.clearProperty(StandInServer.URL_PROPERTY);
        // Removes the io scheduler handler that aHeaderTappedBeforeItsListArrivesOpensNothing may
        // have set if it failed before its own reset.
        RxJavaPlugins.reset();
    }

    @Test
    public void aStudentSeesTheWrongAnswersAndNarrowsThemByEnterpriseBankAndPeriod() {
        assertEquals(asList(JAVA_1 + "2", JAVA_1 + "4", "互联网企业|Java开发工程师|2期|1",
                "互联网企业|前端开发工程师|1期|1", "银行|银行综合知识|1期|1"), rows(R.id.recyclerView_faults));

        // Choosing the first enterprise drops the bank's fault, leaving 4 of the 5 rows.
        choose(R.id.fl_enterprise, 0, "collectionBean");
        assertEquals(asList("互联网企业", "银行"), rows(R.id.recycler_view_filter_content));
        assertEquals(4, rows(R.id.recyclerView_faults).size());
        choose(R.id.fl_collection, 0, "periodBean");
        assertEquals(asList("Java开发工程师", "前端开发工程师"), rows(R.id.recycler_view_filter_content));
        // Choosing the Java bank leaves its 1期 questions 2 and 4 and its 2期 question 1.
        assertEquals(3, rows(R.id.recyclerView_faults).size());
        choose(R.id.fl_period, 0, null);
        assertEquals(asList("1", "2"), rows(R.id.recycler_view_filter_content));
        assertEquals(asList(JAVA_1 + "2", JAVA_1 + "4"), rows(R.id.recyclerView_faults));
        // Each header shows its chosen entry's text.
        assertEquals("互联网企业 Java开发工程师 1", headers());
    }

    @Test
    public void aStudentOpensAFaultDeletesItAndFindsItGone() {
        // Row 0 is Java 1期 question 2, the first fault in the list order checked above.
        FaultDetailActivity detail = open(0);
        assertEquals("第2题：String对象创建后其内容可以被修改。", text(detail, R.id.tv_question_text));
        assertEquals("正确", text(detail, R.id.tv_anwser_a));
        assertEquals("错误", text(detail, R.id.tv_anwser_b));
        // The question has only two options, so the third option row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_c).getVisibility());
        assertEquals("正确答案：B", text(detail, R.id.tv_correct_answer));
        assertEquals("String是不可变类，修改会生成新的对象。", text(detail, R.id.tv_analysis));

        deleteAndReturn(detail);
        assertEquals(asList(JAVA_1 + "4", "互联网企业|Java开发工程师|2期|1", "互联网企业|前端开发工程师|1期|1",
                "银行|银行综合知识|1期|1"), rows(R.id.recyclerView_faults));
    }

    @Test
    public void choosingALevelClearsTheLowerOnesAndALowerLevelFirstToasts() {
        // A lower header only toasts until the level above it has a choice.
        click(R.id.fl_collection);
        assertEquals("请先选择企业", ShadowToast.getTextOfLatestToast());
        click(R.id.fl_period);
        assertEquals("请先选择题库", ShadowToast.getTextOfLatestToast());

        choose(R.id.fl_enterprise, 0, "collectionBean");
        choose(R.id.fl_collection, 0, "periodBean");
        // Position 1 of the period list is 2期, which has one fault.
        choose(R.id.fl_period, 1, null);
        assertEquals(1, rows(R.id.recyclerView_faults).size());

        choose(R.id.fl_collection, 0, "periodBean");
        // Choosing a bank again puts the period header back to 期数 and widens the list to all three
        // Java faults.
        assertEquals("互联网企业 Java开发工程师 期数", headers());
        assertEquals(3, rows(R.id.recyclerView_faults).size());

        // Choosing another enterprise resets both lower headers and leaves only the bank's fault.
        choose(R.id.fl_enterprise, 1, "collectionBean");
        assertEquals("银行 题库 期数", headers());
        assertEquals(asList("银行|银行综合知识|1期|1"), rows(R.id.recyclerView_faults));
        // The same toast text was already shown earlier, so it is reset for the next assert to
        // prove this click toasted again.
        ShadowToast.reset();
        click(R.id.fl_period);
        assertEquals("请先选择题库", ShadowToast.getTextOfLatestToast());
        choose(R.id.fl_collection, 0, "periodBean");
        assertEquals(asList("银行综合知识"), rows(R.id.recycler_view_filter_content));
    }

    @Test
    public void aHeaderTappedBeforeItsListArrivesOpensNothing() {
        // io work handed to a TestScheduler never runs, so the fresh screen gets no filter data
        // and the enterprise tap must leave the panel hidden.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        MyFaultsActivity fresh = Robolectric.buildActivity(MyFaultsActivity.class).setup().get();
        fresh.findViewById(R.id.fl_enterprise).performClick();
        assertEquals(View.GONE, fresh.findViewById(R.id.fl_filter).getVisibility());
        // The reset comes before idling; the rest of the test uses the list built in setUp, whose
        // data has arrived.
        RxJavaPlugins.reset();
        shadowOf(Looper.getMainLooper()).idle();

        choose(R.id.fl_enterprise, 0, "collectionBean");
        click(R.id.fl_enterprise);
        // Picks the second enterprise without waiting, so the bank header is tapped while that
        // enterprise's banks are still loading and must open nothing.
        row(R.id.recycler_view_filter_content, 1).performClick();
        list.findViewById(R.id.fl_collection).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.fl_filter).getVisibility());
        await(() -> bean("collectionBean") != null);
        click(R.id.fl_collection);
        assertEquals(asList("银行综合知识"), rows(R.id.recycler_view_filter_content));
        // Likewise picks the bank and taps the period header before its periods arrive.
        row(R.id.recycler_view_filter_content, 0).performClick();
        list.findViewById(R.id.fl_period).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.fl_filter).getVisibility());
        // Drains the looper so loads still in flight are handled before tearDown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecycledFilterRowLosesTheHighlightOfTheChoiceItShowed() {
        choose(R.id.fl_enterprise, 0, "collectionBean");
        choose(R.id.fl_collection, 0, "periodBean");
        choose(R.id.fl_period, 0, null);
        // For each header, the highlighted row 0 is bound again to the entry at position 1 and
        // must come back with a white background, so no old highlight stays on a reused row.
        for (int header : new int[]{R.id.fl_enterprise, R.id.fl_collection, R.id.fl_period}) {
            click(header);
            View chosen = row(R.id.recycler_view_filter_content, 0);
            RecyclerView filter = list.findViewById(R.id.recycler_view_filter_content);
            filter.getAdapter().onBindViewHolder(filter.getChildViewHolder(chosen), 1);
            assertEquals(list.getResources().getColor(R.color.white),
                    ((android.graphics.drawable.ColorDrawable) chosen.getBackground()).getColor());
            // Tapping the panel closes it before the next header is opened.
            click(R.id.fl_filter);
        }
    }

    @Test
    public void aDeleteReloadsTheListWithItsCurrentFilters() {
        choose(R.id.fl_enterprise, 0, "collectionBean");
        choose(R.id.fl_collection, 0, "periodBean");
        // Under enterprise and bank filters, row 2 is Java 2期 question 1; after the delete the
        // list must reload with the same filters and headers.
        deleteAndReturn(open(2));
        assertEquals(asList(JAVA_1 + "2", JAVA_1 + "4"), rows(R.id.recyclerView_faults));
        assertEquals("互联网企业 Java开发工程师 期数", headers());
    }

    /**
     * Pairs are name then value; an odd count throws on the last name, and a repeated name keeps
     * its last value.
     */
    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * 200 rounds of 25 ms is about five seconds; an interruption is rethrown unchecked so callers
     * and lambdas need no throws clause.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The screen's last answer to a filter list's request (the list is built from it when opened).
     */
    private Object bean(String name) {
        // Reads the named private field of MyFaultsActivity; a wrong name throws as a
        // RuntimeException.
        try {
            java.lang.reflect.Field field = MyFaultsActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(list);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private RecyclerView.Adapter adapter(int id) {
        return ((RecyclerView) list.findViewById(id)).getAdapter();
    }

    private void click(int id) {
        list.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String headers() {
        return text(list, R.id.tv_enterprise) + " " + text(list, R.id.tv_collection) + " " + text(list, R.id.tv_period);
    }

    /**
     * The list is measured and laid out at a fixed 480 by 2000 px so its holders are bound; a
     * position whose row is not laid out has no holder and the call throws.
     */
    private View row(int id, int position) {
        RecyclerView view = list.findViewById(id);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The rows a list shows: a fault as enterprise|bank|period|number, a filter entry as its text.
     */
    private List<String> rows(int id) {
        // A filter row is read from tv_text, and a fault row as its four columns joined with "|".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter(id).getItemCount(); i++) {
            View row = row(id, i);
            rows.add(id == R.id.recycler_view_filter_content ? ((TextView) row.findViewById(R.id.tv_text)).getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_enterprise)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_collection)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.tv_period)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_question_id)).getText());
        }
        return rows;
    }

    /**
     * Opens a filter, picks an entry, and waits for the reloaded faults (and the next level's list).
     */
    private void choose(int filter, int position, String nextLevel) {
        // click idles the looper, so the panel is already shown when it is asserted.
        click(filter);
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_filter).getVisibility());
        // The adapter is captured first, because the wait below treats a new adapter object as the
        // sign that the faults reloaded.
        RecyclerView.Adapter faults = adapter(R.id.recyclerView_faults);
        row(R.id.recycler_view_filter_content, position).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.fl_filter).getVisibility());
        // nextLevel is null for the period header, which has no level below it.
        await(() -> adapter(R.id.recyclerView_faults) != faults && (nextLevel == null || bean(nextLevel) != null));
    }

    private FaultDetailActivity open(int position) {
        row(R.id.recyclerView_faults, position).performClick();
        // The row is started for result, and the intent is kept in request for deleteAndReturn.
        request = shadowOf(list).getNextStartedActivityForResult().intent;
        FaultDetailActivity detail = Robolectric.buildActivity(FaultDetailActivity.class, request).setup().get();
        await(() -> text(detail, R.id.tv_question_text).length() > 0);
        return detail;
    }

    private void deleteAndReturn(FaultDetailActivity detail) {
        detail.findViewById(R.id.btn_delete).performClick();
        await(detail::isFinishing);
        Intent result = shadowOf(detail).getResultIntent();
        // A deleting detail screen must finish with isDelete set to 1.
        assertEquals(1, result.getIntExtra("isDelete", 0));
        RecyclerView.Adapter faults = adapter(R.id.recyclerView_faults);
        // The result goes back to the list against the same request, which must swap the faults
        // adapter for the reloaded one.
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), result);
        await(() -> adapter(R.id.recyclerView_faults) != faults);
    }
}
