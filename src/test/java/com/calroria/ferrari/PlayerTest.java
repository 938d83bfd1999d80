/*
 * Runs PlayerActivity and the main screen's player view against the local server's streams and
 * checks what the player fetches, shows and does on touch, back presses, rotation and errors.
 * startPlayer launches PlayerActivity through its static start method from a bare host activity
 * and records each controller, and closeScreens destroys them all after every test so no player
 * outlives its test. BackendServer.REQUESTED_PATHS tells which stream URLs were fetched, and
 * PlayerActivity.getCurrentStream tells which playlist entry is current. fling and tap build raw
 * MotionEvent sequences that the player reads as swipes and taps.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.calroria.ferrari.custom.CustomMobileMediaView;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.view.activity.PlayerActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.VodStream;
import com.player.framework.view.mediaview.ExoTrackClass;
import com.player.framework.view.mediaview.MediaView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.BackendServer;

/**
 * The player: PlayerActivity on the local server's streams, and CustomMobileMediaView's
 * fullscreen button and volume and brightness swipes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A class rule: one server serves every test here, so REQUESTED_PATHS is cleared wherever a
     * test checks which paths were requested.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    /**
     * Every controller a test starts, in start order; the portrait test relies on its only player
     * being at index 0.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // Destroying releases each player.
        for (ActivityController<?> controller : started)
            controller.pause().stop().destroy();
    }

    @Test
    public void playsThePlaylistsFirstStreamFromTheServer() {
        List<BaseStream> news = newsStreams();
        // Cleared before starting so only this player's requests are seen.
        BackendServer.REQUESTED_PATHS.clear();
        PlayerActivity activity = startPlayer(news, 0);
        // The info bar dims only its own strip, not the whole video.
        View infoBar = (View) activity.findViewById(R.id.legendListView).getParent();
        assertTrue(infoBar.getHeight() < activity.findViewById(R.id.playerContainer).getHeight() / 2);

        // Only the entry at index 0 is fetched; the other two channels must not be requested as
        // well.
        LocalServer.await(() -> BackendServer.REQUESTED_PATHS.contains("streams/live/1001.wav"));
        assertSame(news.get(0), PlayerActivity.getCurrentStream());
        assertFalse(BackendServer.REQUESTED_PATHS.contains("streams/live/1002.wav"));
        assertFalse(BackendServer.REQUESTED_PATHS.contains("streams/live/1003.wav"));
    }

    @Test
    public void swipesPlayTheNextAndPreviousStreamWrapping() {
        List<BaseStream> news = newsStreams();
        MediaView player = mediaView(startPlayer(news, 0));

        // Left from the first plays the last; right from the last the first, then the second.
        swipe(player, 250, 200, 50, 210, news.get(2));
        // Each swipe waits for the new stream's URL before the next one, so every step proves a
        // fetch as well as a switch.
        swipe(player, 50, 200, 250, 210, news.get(0));
        swipe(player, 50, 200, 250, 210, news.get(1));
    }

    @Test
    public void backHidesTheControllerThenNeedsASecondPressInModeZeroAndLeavesAtOnceInModeOne() {
        // Exit mode 0 needs two back presses within a time window.
        PlayerActivity activity = startPlayer(newsStreams(), 0);
        MediaView player = mediaView(activity);
        // Waits until the player reports a live stream before tapping to show the controller.
        LocalServer.await(player::isLiveStream);
        tap(player);
        assertTrue(player.isControllerVisible());

        // While the controller shows, a press only hides it.
        activity.onBackPressed();
        assertFalse(player.isControllerVisible());
        assertFalse(activity.isFinishing());
        // With the controller hidden, a press arms the exit and shows the toast but does not
        // finish.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Two seconds later the first press has lapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After the window lapsed this press only arms the exit again; the next one, at once,
        // finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Exit mode 1 finishes on the first press.
        PlayerActivity immediate = startPlayer(newsStreams(), 1);
        immediate.onBackPressed();
        assertTrue(immediate.isFinishing());
    }

    @Test
    public void turningToPortraitClosesThePlayer() {
        PlayerActivity activity = startPlayer(newsStreams(), 0);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Passed through the recorded controller; landscape keeps the player open.
        started.get(0).configurationChange(landscape);
        assertFalse(activity.isFinishing());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        started.get(0).configurationChange(portrait);
        // The same instance is kept, so the portrait change is handled in place, not by recreating
        // the activity, and that instance finishes.
        assertSame(activity, started.get(0).get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStreamTheServerLacksClosesThePlayerAfterThreeRetries() {
        List<BaseStream> missing = new ArrayList<>();
        // A path the server has no stream for.
        missing.add(new VodStream(App.getInstance().getServerUrl() + "streams/live/9999.wav"));
        PlayerActivity activity = startPlayer(missing, 0);

        // ExoPlayer waits between its own attempts on the simulated clock, so the clock is moved on.
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return activity.isFinishing();
        });
        assertEquals("Stream not available!", ShadowToast.getTextOfLatestToast());
        // Counts messages equal to "retry" logged under the hmaPlayer tag; exactly three must come
        // before the close.
        int retries = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hmaPlayer"))
            if (item.msg.equals("retry"))
                retries++;
        assertEquals(3, retries);
    }

    @Test
    public void fullscreenButtonSwitchesOrientationAndFullscreenAndBack() {
        LocalServer.loadMedia();
        ActivityController<MobileMainActivity> controller = Robolectric.buildActivity(MobileMainActivity.class).setup();
        started.add(controller);
        MobileMainActivity activity = controller.get();
        CustomMobileMediaView player = activity.findViewById(R.id.player);
        View channels = activity.findViewById(R.id.recyclerView);
        // The fullscreen button is the player's last child.
        ImageView button = (ImageView) player.getChildAt(player.getChildCount() - 1);
        assertEquals(R.drawable.ic_fullscreen, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        // Idles 100 ms so the posted orientation, icon and visibility changes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(player.isFullScreen());
        // Full screen hides the channel list.
        assertEquals(View.GONE, channels.getVisibility());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Leaving restores sensor orientation, not a fixed portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertFalse(player.isFullScreen());
        assertEquals(View.VISIBLE, channels.getVisibility());

        // One made with a themed wrapper of the screen goes full screen too.
        MediaView wrapped = new MediaView(new ContextThemeWrapper(activity, activity.getTheme()));
        ((ViewGroup) player.getParent()).addView(wrapped);
        wrapped.setFullScreen(true);
        assertTrue(wrapped.isFullScreen());
        // Released directly, as no recorded controller owns this view.
        wrapped.release();
    }

    /** The track lists are handed in: Robolectric renders no video frame, where they are read. */
    @Test
    public void subtitleMenuOffDisablesTheSubtitleRendererAndATrackEnablesItAgain() {
        // The player's private fields are set by reflection: renderer 2 carries subtitles, entry 0
        // is the OFF choice with no groups and entry 1 the English track in groups on renderer 2.
        MediaView player = mediaView(startPlayer(newsStreams(), 0));
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(new Format.Builder()
                .setId("en").setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en").build()));
        ReflectionHelpers.setField(player, "subtitleRendererIndex", 2);
        ReflectionHelpers.setField(player, "subtitleTracks", new ArrayList<>(Arrays.asList(
                new ExoTrackClass(-1, null, -1, "OFF"), new ExoTrackClass(0, groups, 2, "en"))));
        // Read from the player's private field so the selection parameters can be checked.
        DefaultTrackSelector selector = ReflectionHelpers.getField(player, "trackSelector");
        GridView grid = player.findViewById(com.player.framework.R.id.subtitleAudioGridView);

        // Opens the menu and, through the subtitle button, the subtitle list, so grid position 0
        // is OFF.
        player.toggleSubtitleMenu();
        player.findViewById(com.player.framework.R.id.subtitleButton).performClick();
        grid.performItemClick(null, 0, 0);
        // OFF disables renderer 2 outright rather than clearing a selection.
        assertTrue(selector.getParameters().getRendererDisabled(2));

        player.toggleSubtitleMenu();
        player.findViewById(com.player.framework.R.id.subtitleButton).performClick();
        // Picking position 1 enables renderer 2 again, overrides it with groups and closes the
        // grid.
        grid.performItemClick(null, 1, 1);
        assertFalse(selector.getParameters().getRendererDisabled(2));
        assertTrue(selector.getParameters().hasSelectionOverride(2, groups));
        assertEquals(View.GONE, grid.getVisibility());

        // Released, it offers the old stream's tracks no more and has not ended anything.
        player.release();
        assertFalse(player.hasSubtitleTracks());
        assertFalse(player.isPlaybackEnded());
    }

    @Test
    @Config(shadows = PlayerTest.MediaVolumeAudioManager.class)
    public void verticalSwipesChangeTheVolumeOnTheRightHalfAndTheBrightnessOnTheLeft() {
        PlayerActivity activity = startPlayer(newsStreams(), 0);
        MediaView player = mediaView(activity);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starts at 7 so both one-step moves stay inside the range.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // 10 px from the right edge, in the volume half.
        int right = player.getWidth() - 10;

        // An upward fling, y 400 to 100, raises the volume by one step.
        fling(player, right, 400, right, 100);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 53% and 46% match 8 and 7 of a music maximum of 15, rounded down: 800 / 15 = 53, 700 /
        // 15 = 46.
        assertEquals("Sound 53%", ShadowToast.getTextOfLatestToast());
        fling(player, right, 100, right, 400);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Sound 46%", ShadowToast.getTextOfLatestToast());
        assertEquals(brightness, activity.getWindow().getAttributes().screenBrightness, 0f);

        // Left of the middle, but more than a quarter across: the brightness, starting from 0.4.
        int left = player.getWidth() * 2 / 5;
        fling(player, left, 400, left, 100);
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Lowered past the bottom, it stays at 0.
        for (int i = 0; i < 3; i++)
            fling(player, left, 100, left, 400);
        assertEquals(0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    /**
     * Robolectric leaves adjustVolume to a system service it lacks; on a device that plays media it
     * moves the music stream, as here.
     */
    @Implements(AudioManager.class)
    public static class MediaVolumeAudioManager extends ShadowAudioManager {
        @Implementation
        protected void adjustVolume(int direction, int flags) {
            // Routed to the shadow's own stream adjustment, so getStreamVolume sees the change.
            adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
        }
    }

    //region Helpers

    /** The server's first bouquet, News: channels 1001, 1002 and 1003. */
    private static List<BaseStream> newsStreams() {
        // Copied into a new list, so a test that changes it leaves the loaded media alone.
        return new ArrayList<>(LocalServer.loadMedia().getLiveBouquets().get(0).getLiveStreams());
    }

    private PlayerActivity startPlayer(List<BaseStream> playlist, int exitMode) {
        // A bare Activity hosts the start call; its shadow keeps the intent start builds, and that
        // intent then launches PlayerActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerActivity.start(host, new ArrayList<>(playlist), exitMode, false);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Recorded so closeScreens destroys it after the test.
        started.add(controller);
        return controller.get();
    }

    private static MediaView mediaView(PlayerActivity activity) {
        // The player view is the container's first child.
        return (MediaView) ((ViewGroup) activity.findViewById(R.id.playerContainer)).getChildAt(0);
    }

    /** A horizontal swipe, then the stream it should play, fetched from the server. */
    private static void swipe(MediaView player, float fromX, float fromY, float toX, float toY, BaseStream expected) {
        // Cleared so the wait below sees only this swipe's request.
        BackendServer.REQUESTED_PATHS.clear();
        fling(player, fromX, fromY, toX, toY);
        // Checked straight after the fling, before any wait, so the current stream changes at
        // once, ahead of the fetch.
        assertSame(expected, PlayerActivity.getCurrentStream());
        // The server base is cut off the URL, leaving a path such as streams/live/1003.wav.
        String path = expected.getUrl().substring(App.getInstance().getServerUrl().length());
        LocalServer.await(() -> BackendServer.REQUESTED_PATHS.contains(path));
    }

    private static void fling(View view, float fromX, float fromY, float toX, float toY) {
        // All three events share the down time; move and up follow 10 and 20 ms later, the move at
        // the midpoint, so a 200 px travel in 20 ms reads as a fast fling.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * A down and an up at the same point 10 ms apart, with no move, reading as a tap.
     */
    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    //endregion
}
