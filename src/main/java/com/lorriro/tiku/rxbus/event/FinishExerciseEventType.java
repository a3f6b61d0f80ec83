/*
 * RxBus event; subscribers to this class receive it with its one int, type.
 */
package com.lorriro.tiku.rxbus.event;

/**
 * Posted when a period's exercise is finished, so the lists reload their progress.
 */
public class FinishExerciseEventType {
    public int type;

    public FinishExerciseEventType(int type) {
        this.type = type;
    }
}
