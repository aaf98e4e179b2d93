// Stand-in for CameraX's camera-core (androidx.camera:camera-core, not served here; there is no
// camera here): only what zxing-lite's DefaultCameraScan reaches.
package androidx.camera.core;

/**
 * The preview use case. zxing-lite builds it first when its camera-provider future completes
 * (here: fails); with no camera, building it throws, which zxing-lite catches and logs.
 */
public final class Preview {
    private Preview() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Preview build() {
            throw new IllegalStateException("No camera here");
        }
    }
}
