/*
 * Extends a media view with touch controls. Vertical swipes on the right half of the screen step
 * the device volume, and on the left half they step this window's brightness by 0.2; each step
 * shows the new level in a short toast. Both constructors call initialize, which caches the
 * AudioManager and the display width that the swipe handlers split on, then registers the gesture
 * listener. showFullscreenButton adds a bottom-right button that toggles between landscape and
 * sensor orientation, then calls setFullScreen 100 ms later. The view's context is cast to
 * Activity throughout, so it must be one.
 */
package com.calroria.ferrari.custom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.calroria.ferrari.R;
import com.player.framework.view.mediaview.MediaGestureListener;
import com.player.framework.view.mediaview.MobileMediaView;

public class CustomMobileMediaView extends MobileMediaView {
    private AudioManager audioManager;
    /**
     * Pixel width, read once in initialize; the swipe handlers split it in half to choose between
     * volume and brightness.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Holds the last toast made; each showToast call replaces it with a new one.
     */
    private Toast toast ;

    public CustomMobileMediaView(Context context) {
        super(context);
        initialize();
    }

    public CustomMobileMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Each call goes to addFullscreenButton, which adds a fullscreen button.
     */
    public void showFullscreenButton() {
        // Each call builds a new ImageView, so calling twice adds two buttons, each keeping its
        // own tag state.
        addFullscreenButton();
    }

    /**
     * Runs after super in both constructors; the cast to Activity throws ClassCastException if the
     * view is created with a context that is not an Activity.
     */
    private void initialize() {
        // Fetched once here and reused by every adjustVolume call.
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Vertical swipes: right half of the screen controls volume, left half brightness
        addGestureListener(new MediaGestureListener() {
            // Taps, long presses and horizontal swipes have empty handlers and so do nothing.
            @Override
            public void onSingleTap() {

            }

            @Override
            public void onLongPress() {

            }

            @Override
            public void onSwipeRight(float currentX, float currentY) {

            }

            @Override
            public void onSwipeLeft(float currentX, float currentY) {

            }

            @Override
            public void onSwipeDown(float currentX, float currentY) {
                // With a 1080-pixel width the midpoint is 540: a swipe at x 700 changes the
                // volume, one at x 300 the brightness, and one exactly at 540 changes neither.
                int screenPartWidth = screenWidth / 2;
                if (currentX > screenPartWidth) {
                    adjustVolume(false);
                } else if (currentX < screenPartWidth) {
                    adjustBrightness(false);
                }
            }

            @Override
            public void onSwipeUp(float currentX, float currentY) {
                int screenPartWidth = screenWidth / 2;
                if (currentX > screenPartWidth) {
                    adjustVolume(true);
                } else if (currentX < screenPartWidth) {
                    adjustBrightness(true);
                }
            }
        });
    }

    private void addFullscreenButton() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_fullscreen);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's tag holds the state: null while not fullscreen and "1" once
                // fullscreen is entered, so each click flips between the two branches.
                if (view.getTag() == null) {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    view.setTag("1");
                    ((ImageView) view).setImageResource(R.drawable.ic_fullscreen_exit);
                    // setFullScreen runs from this view's message queue 100 ms after the
                    // orientation request, not within the same click.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setFullScreen(true);
                        }
                    }, 100);
                } else {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    view.setTag(null);
                    ((ImageView) view).setImageResource(R.drawable.ic_fullscreen);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setFullScreen(false);
                        }
                    }, 100);
                }
            }
        });

        // Must come before getLayoutParams, which returns null until addView gives the child
        // default params from this parent; the cast below assumes those are FrameLayout params.
        addView(imageView);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.gravity = Gravity.END | Gravity.BOTTOM;
        // Margins and size are raw pixels, not dp, so the button's physical size varies with
        // screen density.
        params.bottomMargin = 20;
        params.rightMargin = 20;
        params.width = 70;
        params.height = 70;
        imageView.setLayoutParams(params);
    }

    private void adjustVolume(boolean volumeRaisedUp) {
        // Moves the volume one step up or down; FLAG_PLAY_SOUND plays the feedback tone.
        audioManager.adjustVolume(volumeRaisedUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
        // The STREAM_MUSIC index as a share of its maximum, so index 7 of 15 reads as "Sound 46%".
        showToast("Sound " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + "%");
    }

    /**
     * Changes only this window's attributes, not the system brightness setting.
     */
    private void adjustBrightness(boolean brightnessRaisedUp) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Keeps the previous value, which is also needed below to tell a window that follows the
        // system (a negative value) from one set near 0.
        float screenBrightness = layoutParams.screenBrightness;
        if (brightnessRaisedUp) {
            screenBrightness += 0.2;
        } else {
            screenBrightness -= 0.2;
        }
        // Negative values reset to 0.4 while the window follows the system, else stop at 0;
        // values above 1 are capped
        if (screenBrightness < 0) {
            // From -1 (following the system), either direction gives -0.8 or -1.2, so the result
            // is 0.4; from 0.1 a lower step gives -0.1, so 0; from 0.9 a raise gives 1.1, which is
            // capped at 1 below.
            screenBrightness = layoutParams.screenBrightness < 0 ? 0.4f : 0;
        } else if (screenBrightness > 1) {
            screenBrightness = 1;
        }
        layoutParams.screenBrightness = screenBrightness;
        window.setAttributes(layoutParams);
        // Printed as an unrounded float product, so 0.4 shows as "Brightness 40.0%".
        showToast("Brightness " + screenBrightness * 100 + "%");
    }

    private void showToast(String toastValue) {
        // A fresh short toast is made on every call.
        toast = Toast.makeText(getContext(), toastValue, Toast.LENGTH_SHORT);
        toast.show();
    }
}
