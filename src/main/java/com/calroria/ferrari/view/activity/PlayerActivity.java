/*
 * Plays a playlist of streams full screen in a media view. The static start methods store the
 * playlist in a static field before launching, and onCreate plays its first entry. playStream
 * records that entry's position by URL in the static currentIndex, which swipes use to step
 * backward or forward with wrap-around. Back presses close the controller first, then overlays,
 * and exit only on a second press within two seconds unless exit mode 1 allows an immediate exit.
 * The static state also lets other code ask for the current stream and whether a player is active.
 */
package com.calroria.ferrari.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.R;
import com.calroria.ferrari.custom.CustomMobileMediaView;
import com.calroria.ferrari.databinding.ActivityPlayerBinding;
import com.calroria.ferrari.viewmodel.PlayerActivityViewModel;
import com.player.framework.api.model.BaseStream;
import com.player.framework.view.mediaview.MediaGestureListener;
import com.player.framework.view.mediaview.MediaStateListener;
import com.player.framework.view.mediaview.MediaView;
import com.player.framework.view.mediaview.MobileMediaView;

import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity implements MediaGestureListener, MediaStateListener {

    ActivityPlayerBinding binding;
    PlayerActivityViewModel viewModel;
    /**
     * Shared across instances and set by start or setPlaylist before the activity is created;
     * onCreate reads it.
     */
    private static ArrayList<BaseStream> playlist;
    private static boolean isActive;
    /**
     * -1 means there is no current entry, either before the first play or when the playing URL is
     * not in the playlist. Swipes then do nothing and getCurrentStream returns null.
     */
    private static int currentIndex = -1;
    /**
     * 0 allows sensor-driven rotation and requires the double back press; 1 lets a single back
     * press close the player.
     */
    private int exitMode = 0;
    private boolean exitArmed = false; // for double-back exit
    private boolean closeOnEnd;
    private MediaView mediaView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPlayer();
        isActive = true;
        mediaView.setOnMediaListener(this);
        this.exitMode = getIntent().getIntExtra("EXIT_MODE", 0);
        this.closeOnEnd = getIntent().getBooleanExtra("CLOSE_ON_END", false);
        // Only mode 0 requests sensor orientation; other modes leave the requested orientation
        // unchanged.
        if (this.exitMode == 0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (playlist != null)
            this.playStream(playlist.get(0));
        hideSystemUi();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        if (mediaView.isControllerVisible()) {
            mediaView.toggleController();
            return;
        }
        // Order matters: the controller is hidden first, so a back press that closes it never
        // counts toward exit.
        if (exitMode == 1 || exitArmed) {
            super.onBackPressed();
            return;
        }

        // With a subtitle or audio menu open, the press only hides the overlays instead of arming
        // exit.
        if (!mediaView.isSubtitleMenuVisible() && !mediaView.isAudioMenuVisible()) {
            exitArmed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Disarms after 2000 ms, so a second press later than that shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitArmed = false;
                }
            }, 2000);
            return;
        }

        mediaView.hideOverlays();
    }

    @Override
    public void onSwipeDown(float x, float y) {}
    @Override
    public void onSwipeUp(float x, float y) {}
    @Override
    public void onSwipeRight(float x, float y) {
        // Swiping right goes to the next entry and swiping left to the previous one.
        playAdjacent(1);
    }
    @Override
    public void onSwipeLeft(float x, float y) {
        playAdjacent(0);
    }
    @Override
    public void onSingleTap() {
        hideSystemUi();
    }
    @Override
    public void onLongPress() {}

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        if (isPlaying)
            hideSystemUi();
        // Closes only when the stream has ended, not on a pause, and only when the caller asked
        // for CLOSE_ON_END.
        if (!isPlaying && this.closeOnEnd && mediaView.isPlaybackEnded()) {
            Toast.makeText(this, "Stream End.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPlaybackError() {
        Toast.makeText(getApplicationContext(), "Stream not available!", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaView.release();
        // Cleared after the media view is released, so isActive reports false once this player is
        // gone.
        isActive = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning the device to portrait closes the player.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            finish();
    }

    /**
     * The playlist is stored statically rather than in the intent, so it is in place before
     * startActivity runs; the intent carries only the two flags.
     */
    public static void start(Context context, ArrayList<BaseStream> streamList, int exitMode, boolean closeOnEnd) {
        playlist = streamList;
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("EXIT_MODE", exitMode);
        intent.putExtra("CLOSE_ON_END", closeOnEnd);
        context.startActivity(intent);
    }

    public static void start(Context context, BaseStream streamInfo, int exitMode, boolean closeOnEnd) {
        ArrayList<BaseStream> newPlaylist = new ArrayList<>();
        newPlaylist.add(streamInfo);
        start(context, newPlaylist, exitMode, closeOnEnd);
    }

    /**
     * Defaults closeOnEnd to false.
     */
    public static void start(Context context, BaseStream streamInfo, int exitMode) {
        start(context, streamInfo, exitMode, false);
    }

    public static BaseStream getCurrentStream() {
        if (playlist != null && currentIndex != -1)
            return playlist.get(currentIndex);
        else
            return null;
    }

    public static boolean isActive() {
        return isActive;
    }

    public static void setPlaylist(ArrayList<BaseStream> newPlaylist) {
        playlist = newPlaylist;
    }

    private void initPlayer() {
        viewModel = new PlayerActivityViewModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        binding.setViewModel(viewModel);
        mediaView = new CustomMobileMediaView(this);
        ((MobileMediaView)mediaView).addGestureListener(this);

        // Index 0 places the media view behind the container's other children, so they draw on top
        // of the video.
        binding.playerContainer.addView(mediaView, 0);
        mediaView.requestFocus();
    }

    private int indexOfUrl(String url) {
        if (playlist == null)
            return -1;
        // Returns the first match, so with duplicate URLs the index points at the earliest entry.
        for (int i = 0; i < playlist.size(); i++) {
            if (url.equals(playlist.get(i).getUrl()))
                return i;
        }
        return -1;
    }

    private void playAdjacent(int direction) { //0:previous 1:next
        if (playlist == null) return;
        if (currentIndex < 0) return;
        switch (direction) {
            case 0:
                // Wraps around: with three entries and currentIndex 0, a previous step gives -1,
                // which becomes 2; from 2, a next step gives 3, which equals the size and becomes
                // 0.
                currentIndex--;
                if (currentIndex < 0)
                    currentIndex = playlist.size() - 1;
                if (currentIndex >= 0)
                    this.playStream(playlist.get(currentIndex));
                break;
            case 1:
                currentIndex++;
                if (currentIndex == playlist.size())
                    currentIndex = 0;
                if (currentIndex <= playlist.size())
                    this.playStream(playlist.get(currentIndex));
                break;
        }
    }

    private void playStream(BaseStream streamInfo) {
        if (streamInfo == null)
            return;

        // The index comes from a URL lookup rather than from the caller, so playing a stream that
        // is not in the playlist leaves currentIndex at -1.
        currentIndex = indexOfUrl(streamInfo.getUrl());
        mediaView.playUrl(streamInfo.getUrl());
    }

    private void hideSystemUi() {
        // Hides the navigation and status bars one second after the call. Each call posts its own
        // runnable, so repeated taps or play events apply the flags again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View v = getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                v.invalidate();
            }
        }, 1000);
    }
}
