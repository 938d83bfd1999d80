/*
 * Receives play or pause changes and a final playback failure from the player view.
 */
package com.player.framework.view.mediaview;

public interface MediaStateListener {
    void onPlayStateChanged(boolean onPlay);

    void onPlaybackError();
}
