// Stand-in for the Android-PickerView library (com.contrarywind:Android-PickerView, not served
// here): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date on confirm. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
