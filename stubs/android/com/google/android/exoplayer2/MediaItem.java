// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served here; nothing is decoded or
// rendered here): only what this app calls.
package com.google.android.exoplayer2;

import android.net.Uri;

/** What to play: a Uri. */
public final class MediaItem {
    private final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri == null ? null : Uri.parse(uri));
    }

    public Uri getUri() {
        return uri;
    }
}
