// Stand-in for the Android-PickerView library (com.contrarywind:Android-PickerView, not served
// here): the dialog its pickers share.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A bottom dialog: a title bar with "取消" (cancel) and "确定" (confirm), above a row of
 * NumberPickers. Confirm reports the choice to the listener, then closes the dialog.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** The row of wheels, built anew each time the dialog is shown. */
    protected abstract View createPickers(Context context);

    /** Hands the wheels' current values to the listener. */
    protected abstract void submit(View submitButton);

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = buildDialog(options.context);
        dialog.show();
    }

    private Dialog buildDialog(Context context) {
        final Dialog built = new Dialog(context);
        built.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barButton(context, "取消", options.cancelColor, padding);
        TextView confirm = barButton(context, "确定", options.submitColor, padding);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        cancel.setOnClickListener(v -> built.dismiss());
        confirm.setOnClickListener(v -> {
            submit(v);
            built.dismiss();
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createPickers(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        built.setContentView(root);

        Window window = built.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return built;
    }

    private static TextView barButton(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** A non-wrapping wheel from min to max, showing value. */
    protected static NumberPicker newWheel(Context context, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /** Adds a wheel to the row, each wheel taking an equal share of the width. */
    protected static void addWheel(LinearLayout row, NumberPicker wheel) {
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
