/*
 * Unchecked exception carrying the server's return code, so Rx chains can fail with it and
 * RetryWithNewToken can check the code.
 */
package com.lorriro.tiku.rxjava;

/**
 * An error answer of the server, by its return code; 5 means the ticket must be renewed.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code) {
        super("api error " + code);
        this.code = code;
    }
}
