/*
 * A year, month and day picker built from three wheels, plus submit and cancel buttons. The
 * four-argument constructor stores the starting year and month, spans years 100 either side of it,
 * inflates the layout, wires the buttons, hides the day wheel and calls updateWheels. updateWheels
 * sets each wheel's range and position, sizes the day wheel for the selected month, and registers
 * listeners that resize it whenever the year or month wheel moves. On submit the wheel positions
 * become year, month and day strings for the listener; on cancel the listener's onCancel is
 * called.
 */
package com.lorriro.tiku.custom.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorriro.tiku.R;
import com.lorriro.tiku.utils.ActivityUtils;

import java.util.Arrays;
import java.util.List;

public class DateWheelFrameLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Only the attribute constructors keep this 1900 to 2100 range; the four-argument constructor
     * replaces it.
     */
    private int startYear = 1900, endYear = 2100;//默认设置时间范围
    private Button submitButton, cancelButton;
    private WheelView yearWheel, monthWheel, dayWheel;
    private Context context;
    private OnDateChangedListener dateListener;
    private String year, month, day;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public DateWheelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelFrameLayout(Context context, int year, int month, int day) {
        super(context);
        this.context = context;
        this.selectedYear = year;
        this.selectedMonth = month;
        // For year 2024 the range becomes 1924 to 2124, and 2024 sits at wheel index 100.
        this.startYear = year - 100;
        this.endYear = year + 100;
        inflate(context, R.layout.date_wheel_layout, this);
        initViews();
        // Only year and month are shown, though the day wheel's range is still kept up to date.
        dayWheel.setVisibility(View.GONE);
        updateWheels();
    }

    public DateWheelFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateListener = listener;
    }

    public void initViews() {
        yearWheel = findViewById(R.id.year);
        monthWheel = findViewById(R.id.month);
        dayWheel = findViewById(R.id.day);
        submitButton = findViewById(R.id.submit);
        cancelButton = findViewById(R.id.cancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    // 设置开始时间
    public void setStartYear(int startYear) {
        // Rebuilding recomputes the year index from selectedYear, so the chosen year stays the
        // same while its position in the wheel moves.
        this.startYear = startYear;
        updateWheels();
    }

    // 设置结束时间
    public void setEndYear(int endYear) {
        this.endYear = endYear;
        updateWheels();
    }

    // 设置wheel
    public void updateWheels() {
        List<String> monthsOf31Days = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        List<String> monthsOf30Days = Arrays.asList("4", "6", "9", "11");
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCyclic(false);
        yearWheel.setLabel("年");
        // Converts the year to a zero-based index, for example 2024 minus 1924 gives 100.
        yearWheel.setCurrentItem(selectedYear - startYear);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(false);
        monthWheel.setLabel("月");
        // selectedMonth is used directly as a zero-based index, so 0 shows month 1.
        monthWheel.setCurrentItem(selectedMonth);
        dayWheel.setCyclic(false);
        // Month numbers are compared as strings; a month in neither list is February, for example
        // selectedMonth 1 gives "2".
        if (monthsOf31Days.contains(String.valueOf((selectedMonth + 1)))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (monthsOf30Days.contains(String.valueOf(selectedMonth + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel("日");
        // Converts the 1-based day to the wheel's zero-based index.
        dayWheel.setCurrentItem(selectedDay-1);

        setupDayListeners(monthsOf31Days, monthsOf30Days);

        // Converts 20sp to pixels for this context and assigns it straight to each wheel's
        // textSize field.
        int textSize = ActivityUtils.sp2px(context, 20f);
        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
    }

    public void setupDayListeners(final List<String> monthsOf31Days,
            final List<String> monthsOf30Days) {
        final OnWheelChangedListener yearListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the year wheel's index, so index 100 with start year 1924 gives
                // 2024.
                int pickedYear = DateWheelFrameLayout.this.startYear + newValue;
                if (monthsOf31Days.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (monthsOf30Days.contains(
                        String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    // 闰年
                    if ((pickedYear % 4 == 0 && pickedYear % 100 != 0) || pickedYear % 400 == 0)
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        final OnWheelChangedListener monthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The month wheel's index is zero-based, so index 1 is February.
                int pickedMonth = newValue + 1;
                if (monthsOf31Days.contains(String.valueOf(pickedMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (monthsOf30Days.contains(String.valueOf(pickedMonth))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    // Takes the year from the year wheel's current position plus startYear,
                    // matching the year listener's calculation.
                    if (((yearWheel.getCurrentItem() + startYear) % 4 == 0 && (yearWheel
                            .getCurrentItem()
                            + startYear)
                            % 100 != 0)
                            || (yearWheel.getCurrentItem() + startYear) % 400 == 0)
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);

    }

    /**
     * Turns the wheel positions into strings in the year, month and day fields, which onClick then
     * reads; for example year index 100 with start 1924 and month index 1 give "2024" and "2". The
     * method returns an empty string.
     */
    public String readSelectedDate() {
        year = (yearWheel.getCurrentItem() + startYear) + "";
        month = (monthWheel.getCurrentItem() + 1) + "";
        day = (dayWheel.getCurrentItem() + 1) + "";
        return "";
    }

    public interface OnDateChangedListener {
        public void onDateSet(String year, String month, String day);

        public void onCancel();
    }

    @Override
    public void onClick(View v) {
        // Needs a listener set through setOnDateChangedListener before either button is clicked.
        if (v.getId() == R.id.submit) {
            readSelectedDate();
            dateListener.onDateSet(year, month, day);
        }
        if (v.getId() == R.id.cancel) {
            dateListener.onCancel();
        }
    }
}
