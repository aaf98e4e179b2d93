/*
 * Shows short toasts through the application context from AppCache, so callers need no Activity.
 */
package com.ixdetia.health.utils;

import android.widget.Toast;

import com.ixdetia.health.AppCache;

public class ToastUtils {
    public static void showToast(String msg) {
        // A null message is ignored rather than shown.
        if (null == msg) {
            return;
        }
        Toast.makeText(AppCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int msgId) {
        Toast.makeText(AppCache.getContext(), msgId, Toast.LENGTH_SHORT).show();
    }
}
