// Stand-in for the LoadingDialog library (com.xiasuhuei321:loadingdialog, not served here): only
// what this app calls.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/** A modal dialog holding a spinning ProgressBar; back and outside taps do not close it. */
public class LoadingDialog {
    private final Context context;
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar bar = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        dialog.setContentView(bar);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog unless it is already showing or its activity is going away. */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        dialog.show();
    }

    /** Closes the dialog if it is showing. */
    public void close() {
        if (!dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already gone with its activity.
        }
    }
}
