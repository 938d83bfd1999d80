package com.player.framework.view.mediaview;

/**
 * Fullscreen callbacks; onFullScreenEntered also fires when playUrl starts while fullscreen.
 */
public interface MediaActionListener {
    /**
     * Event fire when entering fullscreen
     */
    void onFullScreenEntered();

    /**
     * Event fire when switching in or out of fullscreen
     */
    void onFullScreenChanged(boolean isFullscreen);
}
