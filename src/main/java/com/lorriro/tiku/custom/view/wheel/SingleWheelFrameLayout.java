/*
 * A single-wheel chooser. A submit click reports the string at the wheel's current position
 * together with that index, and a cancel click calls onCancel. onClick reads the wheel and items
 * fields, so both must hold values before submit is pressed. items must also cover every wheel
 * position.
 */
package com.lorriro.tiku.custom.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorriro.tiku.R;

public class SingleWheelFrameLayout extends FrameLayout implements View.OnClickListener {

    private OnDataChangedListener listener;
    private WheelView wheel;
    private String[] items;

    public SingleWheelFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SingleWheelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }


    public interface OnDataChangedListener {
        public void onDataSelected(String data, int position);

        public void onCancel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // The wheel position is used directly as the array index; for example position 2
            // reports items[2] with index 2.
            int index = wheel.getCurrentItem();
            listener.onDataSelected(items[index], index);
        }
        if (v.getId() == R.id.cancel) {
            listener.onCancel();
        }
    }
}
