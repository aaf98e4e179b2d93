// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served here; nothing is decoded or
// rendered here): only what this app calls, plus getters for its state.
package com.google.android.exoplayer2;

import android.content.Context;

/** Keeps the media item and whether it was prepared, asked to play or released; plays nothing. */
public class SimpleExoPlayer {
    private MediaItem mediaItem;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean released;

    private SimpleExoPlayer() {
    }

    public void setMediaItem(MediaItem mediaItem) {
        checkNotReleased();
        this.mediaItem = mediaItem;
        prepared = false;
    }

    public void prepare() {
        checkNotReleased();
        prepared = mediaItem != null;
    }

    public void play() {
        checkNotReleased();
        playWhenReady = true;
    }

    public void pause() {
        checkNotReleased();
        playWhenReady = false;
    }

    public void release() {
        released = true;
        prepared = false;
        playWhenReady = false;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    /** True once a media item is prepared and play() was called, until release(). */
    public boolean isPlaying() {
        return prepared && playWhenReady && !released;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("The player was released");
        }
    }

    /** Builds a player. */
    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
