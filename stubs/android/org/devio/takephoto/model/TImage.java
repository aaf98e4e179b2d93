// Stand-in for the TakePhoto library (org.devio.takephoto, not served here): only what this app
// calls.
package org.devio.takephoto.model;

/** One picked or captured image: the path of its file. */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
