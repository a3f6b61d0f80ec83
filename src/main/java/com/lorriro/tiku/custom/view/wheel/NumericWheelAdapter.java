/*
 * Maps an index to a number by adding it to minValue; for example 2000 to 2030 gives 31 items and
 * getItem(5) returns "2005".
 */
package com.lorriro.tiku.custom.view.wheel;

/**
 * The whole numbers from minValue to maxValue, both included, as wheel items. Item 0 is minValue.
 */
public class NumericWheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItem(int index) {
        return String.valueOf(minValue + index);
    }
}
