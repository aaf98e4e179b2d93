// Stand-in for the HMS Scan Kit (com.huawei.hms:scan, not served here; no camera or scan engine
// runs here): only what this app calls, plus deliver(...) to hand it a result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The scanning view: shows a plain "scanning" placeholder and follows the lifecycle calls it is
 * given. No camera runs, so results come only through deliver(...).
 */
public class RemoteView extends FrameLayout {
    private final TextView placeholder;
    private final Rect boundingBox;
    private final int[] formats;
    private OnResultCallback callback;
    private boolean destroyed;
    private boolean paused;

    private RemoteView(Activity activity, Rect boundingBox, int[] formats) {
        super(activity);
        this.boundingBox = boundingBox;
        this.formats = formats;
        setBackgroundColor(Color.DKGRAY);
        placeholder = new TextView(activity);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("Scanning (no camera here)");
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands results to the registered callback, as a scan would; returns false (and hands nothing)
     * when no callback is set or the view is paused or destroyed.
     */
    public boolean deliver(HmsScan... results) {
        if (callback == null || paused || destroyed) {
            return false;
        }
        callback.onResult(results);
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        paused = false;
        placeholder.setText("Scanning (no camera here)");
    }

    public void onPause() {
        paused = true;
        placeholder.setText("Paused");
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    /** Builds a RemoteView for an activity, with the area and formats to look for. */
    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int[] formats = new int[0];

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.formats = new int[formats.length + 1];
            this.formats[0] = format;
            System.arraycopy(formats, 0, this.formats, 1, formats.length);
            return this;
        }

        public RemoteView build() {
            if (activity == null) {
                throw new IllegalStateException("setContext(activity) must come before build()");
            }
            return new RemoteView(activity, boundingBox, formats);
        }
    }
}
