// Stand-in for the Android-PickerView library (com.contrarywind:Android-PickerView, not served
// here): only what this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three independent columns (setNPicker): a null or empty list shows no column and reports
 * index 0. Each item is shown by its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<T> options2Items;
    private List<T> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Sets the columns, each chosen on its own; the selection starts at the first item of each. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
    }

    @Override
    protected View createPickers(Context context) {
        LinearLayout row = new LinearLayout(context);
        List<?>[] columns = {options1Items, options2Items, options3Items};
        for (int i = 0; i < columns.length; i++) {
            wheels[i] = null;
            List<?> items = columns[i];
            if (items == null || items.isEmpty()) {
                continue;
            }
            String[] labels = new String[items.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = String.valueOf(items.get(j));
            }
            NumberPicker wheel = newWheel(context, 0, labels.length - 1, Math.min(selected[i], labels.length - 1));
            wheel.setDisplayedValues(labels);
            wheels[i] = wheel;
            addWheel(row, wheel);
        }
        return row;
    }

    @Override
    protected void submit(View submitButton) {
        for (int i = 0; i < wheels.length; i++) {
            selected[i] = wheels[i] == null ? 0 : wheels[i].getValue();
        }
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitButton);
        }
    }
}
