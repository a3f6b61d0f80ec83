/*
 * RxBus event; subscribers to this class receive it with its one int, type.
 */
package com.lorriro.tiku.rxbus.event;

/**
 * Posted when the profile is saved, so the personal page reloads.
 */
public class PersonalInfoUpdateEventType {
    public int type;

    public PersonalInfoUpdateEventType(int type) {
        this.type = type;
    }
}
