package com.lorriro.tiku.custom.view.wheel;

/**
 * Told by a WheelView each time its current item changes, by a call or by a scroll.
 */
public interface OnWheelChangedListener {

    /**
     * oldValue and newValue are item indexes of the wheel's adapter.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
