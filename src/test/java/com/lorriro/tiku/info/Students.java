/*
 * Prepares a logged-in student through plain HTTP form posts to a StandInServer. It fetches a
 * ticket, requests an SMS code, registers with the code the server recorded and submits answers
 * for one exam period, then caches the ticket, student id and mobile where the app reads them. It
 * also provides waitFor, which pumps the main looper while answers arrive on other threads.
 */
package com.lorriro.tiku.info;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriro.tiku.standin.StandInServer;
import com.lorriro.tiku.utils.CacheUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test setup against the stand-in server: a registered student, logged in on the device, who has
 * answered the first period of bank 101 (four questions, the last one wrong).
 */
final class Students {

    private Students() {
    }

    /**
     * The order is required. The ticket goes into every later call. The SMS request must come
     * before registration, because lastSmsCode only knows a code once one was sent.
     */
    static void logIn(StandInServer server, String mobile) throws Exception {
        String ticket = post(server, "api/token").get("ticket").getAsString();
        post(server, "api/sms/register", "ticket", ticket, "mobile", mobile);
        String studentId = post(server, "api/account/register", "ticket", ticket, "mobile", mobile,
                "password", "abc123", "code", server.lastSmsCode(mobile)).get("studentId").getAsString();
        // Four answers for issue 1001 of exam 101, each with 60 for the time; the personal page's
        // figures come from them.
        post(server, "api/exam/submit", "ticket", ticket, "student_id", studentId, "exam_id", "101",
                "issue_id", "1001", "time", "60", "data", "[{\"subject_id\":\"100101\",\"answer\":\"B\"},"
                        + "{\"subject_id\":\"100102\",\"answer\":\"B\"},{\"subject_id\":\"100103\",\"answer\":\"C\"},"
                        + "{\"subject_id\":\"100104\",\"answer\":\"A\"}]");
        // The values are cached on the application context, so every activity built afterwards
        // sees this student as logged in.
        Context context = RuntimeEnvironment.getApplication();
        CacheUtils.saveToken(context, ticket);
        CacheUtils.saveStudentId(context, studentId);
        CacheUtils.saveAccountMobile(context, mobile);
    }

    /**
     * form holds alternating names and values. Only the values are URL-encoded, so ("mobile", "a
     * b") becomes "mobile=a+b". An odd count throws on the missing value.
     */
    private static JsonObject post(StandInServer server, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A nonzero return_code throws with the path and the whole answer. Otherwise only
        // return_data is returned, so callers read its fields directly.
        JsonObject answer = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (answer.get("return_code").getAsInt() != 0) {
            throw new IllegalStateException(path + ": " + answer);
        }
        return answer.getAsJsonObject("return_data");
    }

    /** Runs the main looper until the condition holds (answers come back on an io thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling and a 20 ms sleep, about four seconds of real time. The final
        // idle and check turn a timeout into an AssertionError.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
