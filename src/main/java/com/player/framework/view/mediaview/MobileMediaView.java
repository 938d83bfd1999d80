/*
 * Adds touch gestures to MediaView: one GestureDetector receives touches from both this view and
 * its inner video container and turns them into flings, long presses and single taps. Flings that
 * pass the thresholds become swipes, which like long presses and taps go to every registered
 * MediaGestureListener in the order added. A single tap also toggles the controller and the audio
 * and subtitle buttons, depending on the stream and its tracks. Until addGestureListener is first
 * called, gestures are still consumed but nothing is dispatched.
 */
package com.player.framework.view.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.player.framework.R;

import java.util.ArrayList;

public class MobileMediaView extends MediaView implements GestureDetector.OnGestureListener, View.OnTouchListener
{
    /**
     * Created by the first addGestureListener and null until then, so every dispatch is guarded.
     */
    private ArrayList<MediaGestureListener> gestureListeners;
    private GestureDetector gestureDetector;
    private FrameLayout videoContainer;

//#region Initialization

    public MobileMediaView(Context context) {
        super(context);
        initializeGestures();
    }

    public MobileMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeGestures();
    }

    /**
     * Runs after the MediaView constructor has inflated the layout, so the container can be found;
     * the detector must exist before the touch listeners are bound.
     */
    private void initializeGestures() {
        gestureDetector = new GestureDetector(getContext(), this);

        findContainerView();
        bindTouchListeners();
    }

    private void findContainerView() {
        videoContainer = findViewById(R.id.videoContainerLayout);
    }

    private void bindTouchListeners() {
        this.setOnTouchListener(this);
        // The container gets the same listener, so touches it receives reach the detector too.
        videoContainer.setOnTouchListener(this);
    }

//#endregion

//#region Gesture METHOD

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result decides whether the touch is consumed; since onDown returns true,
        // each gesture is claimed from its first down event and the later moves and ups keep
        // arriving.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * A fling counts only along its dominant axis, and only when both the distance and the
     * velocity on that axis exceed 100. Coordinates are passed on as midpoints of the start and end
     * positions: a fling from x=100 to x=400 reports axisX 250. Any exception is logged and the
     * fling counts as not handled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            // If the user swipes horizontally more than vertically
            if (Math.abs(diffX) > Math.abs(diffY)) {

                // Example: moving 150 right and 40 up with velocityX 500 is horizontal and passes
                // both thresholds, so it is a right swipe; a drag of equal length on both axes
                // falls to the vertical branch.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {

                    // Swipe from left to right
                    if (diffX > 0) {

                        if (gestureListeners != null) {
                            dispatchSwipeRight((e1.getX() + e2.getX()) / 2, (e1.getY() + e2.getY()) / 2);
                        }
                    }

                    // Swipe from right to left
                    else {

                        if (gestureListeners != null) {
                            dispatchSwipeLeft((e1.getX() + e2.getX()) / 2, (e1.getY() + e2.getY()) / 2);
                        }
                    }

                    // The fling counts as handled once it passes the thresholds, even with no
                    // listeners registered.
                    result = true;
                }
            }
            // If the user swipes vertically more than horizontally
            else {

                if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {

                    // Scroll from top to bottom
                    if (diffY > 0) {

                        if (gestureListeners != null) {
                            dispatchSwipeDown((e1.getX() + e2.getX()) / 2, (e1.getY() + e2.getY()) / 2);
                        }
                    }

                    // Scroll from bottom to top
                    else {

                        if (gestureListeners != null) {
                            dispatchSwipeUp((e1.getX() + e2.getX()) / 2, (e1.getY() + e2.getY()) / 2);
                        }
                    }
                    result = true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are not consumed and trigger nothing.
        return false;
    }
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }
    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (this.gestureListeners != null) {
            dispatchLongPress();
        }
    }
    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // The three toggles are checked independently, so one tap can toggle the controller and
        // both track buttons together, and tapping again closes a button that is open.
        if (this.isLiveStream()) {
            toggleController();
        }

        if (this.hasAudioTracks()) {
            toggleAudioMenu();
        }

        if (this.hasSubtitleTracks()) {
            toggleSubtitleMenu();
        }

        if (this.gestureListeners != null) {
            dispatchSingleTap();
        }

        // Taps are always consumed, even with nothing to toggle and no listeners.
        return true;
    }

    /**
     * Listeners are called in the order they were added.
     */
    private void dispatchSwipeRight(float axisX, float axisY) {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onSwipeRight(axisX, axisY);
        }
    }

    private void dispatchSwipeLeft(float axisX, float axisY) {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onSwipeLeft(axisX, axisY);
        }
    }

    private void dispatchSwipeDown(float axisX, float axisY) {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onSwipeDown(axisX, axisY);
        }
    }

    private void dispatchSwipeUp(float axisX, float axisY) {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onSwipeUp(axisX, axisY);
        }
    }

    private void dispatchSingleTap() {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onSingleTap();
        }
    }

    private void dispatchLongPress() {
        for (MediaGestureListener gestureListener: gestureListeners) {
            gestureListener.onLongPress();
        }
    }

    /**
     * Duplicates are not filtered, so adding the same listener twice makes it receive each gesture
     * twice.
     */
    public void addGestureListener(MediaGestureListener listener) {
        if (this.gestureListeners == null) {
            this.gestureListeners = new ArrayList<MediaGestureListener>();
        }
        this.gestureListeners.add(listener);
    }

    //#endregion

}
