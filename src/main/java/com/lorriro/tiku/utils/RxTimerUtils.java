/*
 * One static Disposable holds the current timer, so starting a timer or an interval first cancels
 * whatever was running, across all callers. Ticks are timed on the default computation scheduler
 * and delivered to the action on the main thread.
 */
package com.lorriro.tiku.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * One timer at a time, ticking on the main thread; cancel stops it.
 */
public class RxTimerUtils {
    private static Disposable disposable;

    public static void timer(long milliseconds, Consumer<Long> action) {
        // Without this, the previous subscription would keep running and deliver ticks after it
        // was replaced.
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public static void interval(long milliseconds, Consumer<Long> action) {
        cancel();
        // interval emits 0 after one period, then 1, 2 and so on, one per period, until it is
        // cancelled.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public static void cancel() {
        // The field keeps the disposed reference, so a second cancel sees isDisposed and does
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
