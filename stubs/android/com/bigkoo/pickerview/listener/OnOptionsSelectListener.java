// Stand-in for the Android-PickerView library (com.contrarywind:Android-PickerView, not served
// here): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each column (0 for a column that is not shown) on confirm. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
