// Stand-in for CameraX's camera-lifecycle (androidx.camera:camera-lifecycle, not served here; there
// is no camera here): only what zxing-lite's DefaultCameraScan reaches.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The camera provider never becomes available: getInstance gives a future that has already failed,
 * so a caller's get() throws ExecutionException (zxing-lite catches and logs it).
 */
public final class ProcessCameraProvider {
    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(new IllegalStateException("No camera here"));
            return "ProcessCameraProvider (no camera)";
        });
    }
}
