// Stand-in for the Android-PickerView library (com.contrarywind:Android-PickerView, not served
// here): only what this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Year (1900-2100), month and day wheels, starting at today. The reported Date keeps the time of
 * day at which the picker was built, as the wheels for hours, minutes and seconds are not shown.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Calendar date = Calendar.getInstance();
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createPickers(Context context) {
        LinearLayout row = new LinearLayout(context);
        yearWheel = newWheel(context, START_YEAR, END_YEAR, date.get(Calendar.YEAR));
        monthWheel = newWheel(context, 1, 12, date.get(Calendar.MONTH) + 1);
        dayWheel = newWheel(context, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                dayWheel.setMaxValue(daysIn(yearWheel.getValue(), monthWheel.getValue()));
        yearWheel.setOnValueChangedListener(fitDays);
        monthWheel.setOnValueChangedListener(fitDays);
        addWheel(row, yearWheel);
        addWheel(row, monthWheel);
        addWheel(row, dayWheel);
        return row;
    }

    @Override
    protected void submit(View submitButton) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        int day = Math.min(dayWheel.getValue(), daysIn(year, month));
        date.set(year, month - 1, day);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), submitButton);
        }
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
