/*
 * Emptiness checks that accept null, and a password rule. isPassword must match the whole string,
 * so "abc12" (five characters) fails, "abc123" passes, and "abc 123" fails on the space.
 */
package com.lorriro.tiku.utils;

/**
 * String checks of the screens.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * A password is 6 to 16 letters or digits.
     */
    public static boolean isPassword(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }
}
