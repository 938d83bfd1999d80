/*
 * Receives single taps, long presses and swipes in four directions; each swipe carries the
 * position where it happened.
 */
package com.player.framework.view.mediaview;

public interface MediaGestureListener {
    void onSingleTap();
    void onSwipeRight(float axisX, float axisY);
    void onLongPress();
    void onSwipeLeft(float axisX, float axisY);
    void onSwipeDown(float axisX, float axisY);
    void onSwipeUp(float axisX, float axisY);
}
