/*
 * Two private SharedPreferences files hold the data: tiku_cache keeps the ticket and an index, and
 * tiku_user keeps the account's fields, so clearUserInfo can wipe the user without touching the
 * ticket. Every helper opens its file by name through prefs, and each write is committed with
 * apply.
 */
package com.lorriro.tiku.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the device keeps of the user: account and student ids, mobile, ticket and profile flag.
 * A value never stored reads as "".
 */
public class CacheUtils {
    private static final String FILE = "tiku_cache";
    private static final String USER_FILE = "tiku_user";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String file, String key, String value) {
        // apply returns without waiting for the disk write; a get that follows still sees the new
        // value, because SharedPreferences updates its in-memory copy first.
        prefs(context, file).edit().putString(key, value).apply();
    }

    private static String get(Context context, String file, String key) {
        // getString throws ClassCastException if the key holds a value that is not a string; in
        // this class only "index" is stored as an int, and no string getter reads that key.
        return prefs(context, file).getString(key, "");
    }

    public static void saveToken(Context context, String token) {
        // RetryWithNewToken calls this after a renewal, replacing the previous ticket.
        put(context, FILE, "ticket", token);
    }

    public static String getToken(Context context) {
        return get(context, FILE, "ticket");
    }

    /**
     * Stored as an int in the same file as the ticket, so clearUserInfo leaves it in place.
     */
    public static void saveIndex(Context context, int index) {
        prefs(context, FILE).edit().putInt("index", index).apply();
    }

    public static void saveAccountId(Context context, String accountId) {
        put(context, USER_FILE, "account_id", accountId);
    }

    public static void saveStudentId(Context context, String studentId) {
        put(context, USER_FILE, "student_id", studentId);
    }

    public static String getStudentId(Context context) {
        return get(context, USER_FILE, "student_id");
    }

    public static void saveAccountMobile(Context context, String mobile) {
        put(context, USER_FILE, "mobile", mobile);
    }

    public static String getAccountMobile(Context context) {
        return get(context, USER_FILE, "mobile");
    }

    /**
     * The flag is stored and returned as a string, so a flag that was never saved comes back as ""
     * rather than as false.
     */
    public static void saveHasProfile(Context context, String hasProfile) {
        put(context, USER_FILE, "has_profile", hasProfile);
    }

    public static String getHasProfile(Context context) {
        return get(context, USER_FILE, "has_profile");
    }

    /**
     * Clears every key of tiku_user (ids, mobile and profile flag) but leaves tiku_cache, so the
     * ticket and the index survive.
     */
    public static void clearUserInfo(Context context) {
        prefs(context, USER_FILE).edit().clear().apply();
    }
}
