// Stand-in for CameraX's camera-view (androidx.camera:camera-view, not served here; there is no
// camera here): only what zxing-lite's CaptureActivity and DefaultCameraScan use.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the camera preview would show: a plain black frame, as no frames ever come. */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
