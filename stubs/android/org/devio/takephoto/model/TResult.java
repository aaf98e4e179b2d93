// Stand-in for the TakePhoto library (org.devio.takephoto, not served here): only what this app
// calls.
package org.devio.takephoto.model;

/** The outcome of a pick: the image it gave. */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
