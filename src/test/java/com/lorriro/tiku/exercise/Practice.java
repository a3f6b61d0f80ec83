/*
 * Sets up every exercise test. The constructor starts StandInServer, gets a ticket, registers a
 * student with the SMS code the server recorded, and saves ticket, student id and a has-profile
 * flag through CacheUtils so the screens send them. post builds a form body that always begins
 * with student_id and ticket and returns the reply's return_data object. submit calls it twice,
 * first to read a period's question ids and then to send a sheet. waitFor is the static polling
 * helper these tests use to wait for io-thread replies.
 */
package com.lorriro.tiku.exercise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * The practice tests' setting: a stand-in server with one registered student, who is logged in on
 * the device, and the server calls that put answer sheets in place before a screen reads them.
 */
class Practice {
    /**
     * Each test stops it in tearDown, reaching it through this field.
     */
    final StandInServer server;
    final String ticket;
    final String studentId;

    Practice(Context context) throws Exception {
        // ButterKnife's click debouncer re-enables itself from a posted task; a test that ends
        // right after a click leaves it off, since the looper is cleared between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target is null; setting it true lets the next click through
        // even if an earlier test left it false.
        enabled.setBoolean(null, true);
        server = StandInServer.start();
        // The first post runs while ticket and studentId are still null, so the OrEmpty helpers
        // send empty values; the SMS and register calls carry the ticket but still an empty
        // student_id.
        ticket = post("api/token").get("ticket").getAsString();
        String mobile = "13800138000";
        post("api/sms/register", "mobile", mobile);
        studentId = post("api/account/register", "mobile", mobile, "password", "abc123",
                "code", server.lastSmsCode(mobile)).get("studentId").getAsString();
        CacheUtils.saveToken(context, ticket);
        CacheUtils.saveStudentId(context, studentId);
        // "1" lets period taps start questions; PeriodTest saves "0" to get the profile dialog
        // instead.
        CacheUtils.saveHasProfile(context, "1");
    }

    /**
     * Submits a sheet for a period, one letter per question in order; returns its user_exam_id.
     */
    String submit(String examId, String issueId, String... answers) throws Exception {
        // Each answer is paired with the subject_id at the same index, so passing more answers
        // than the period has questions throws an IndexOutOfBoundsException.
        JsonObject questions = post("api/exam/subjects", "exam_id", examId, "issue_id", issueId);
        StringBuilder sheet = new StringBuilder("[");
        for (int i = 0; i < answers.length; i++) {
            String id = questions.getAsJsonArray("data").get(i).getAsJsonObject().get("subject_id").getAsString();
            // For answers B and C this builds [{"subject_id":"<first
            // id>","answer":"B"},{"subject_id":"<second id>","answer":"C"}]; ids and letters are
            // not escaped.
            sheet.append(i > 0 ? "," : "").append("{\"subject_id\":\"").append(id)
                    .append("\",\"answer\":\"").append(answers[i]).append("\"}");
        }
        // The time is always "75" seconds, which the result screen shows as 1分15秒.
        return post("api/exam/submit", "exam_id", examId, "issue_id", issueId, "time", "75",
                "data", sheet.append("]").toString()).get("user_exam_id").getAsString();
    }

    JsonObject post(String path, String... form) throws Exception {
        // student_id and ticket go in without URL encoding; only the values in form are encoded.
        StringBuilder body = new StringBuilder("student_id=" + studentIdOrEmpty() + "&ticket=" + ticketOrEmpty());
        // form holds name and value pairs in turn, and an odd count throws on the last name.
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The return code is not checked here; an HTTP error status makes getInputStream throw
            // instead.
            return new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("return_data");
        }
    }

    private String studentIdOrEmpty() {
        return studentId == null ? "" : studentId;
    }

    private String ticketOrEmpty() {
        return ticket == null ? "" : ticket;
    }

    /**
     * Runs the main looper until the condition holds (answers come on io threads), for at most
     * ten seconds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before every round, so one that already holds costs nothing; 500
        // rounds of idling plus a 20 ms sleep give the ten seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The latest toast goes into the failure message, so a timeout shows the last message the
        // screen gave.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
