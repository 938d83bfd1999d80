/*
 * Hosts an ExoPlayer on an inflated surface and plays a URL, picking an HLS, DASH or progressive
 * source by a substring of the URL. Player state callbacks drive a delayed loading spinner and the
 * MediaStateListener, and a playback error replays the last URL up to three times before reporting
 * failure. After the first rendered frame the track lists are rebuilt; the subtitle and audio
 * buttons open one shared grid whose taps push overrides into the track selector. Fullscreen
 * enlarges every ancestor up to the window's root and hides their siblings, saving both so exit
 * can restore them.
 */
package com.player.framework.view.mediaview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.player.framework.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * Construction runs initialize, so a new view already has its layout inflated, a player attached
 * to the surface and empty track lists; playUrl and release can then be called in any order, since
 * playUrl rebuilds a released player.
 */
public class MediaView extends FrameLayout implements Cloneable {
    private MediaStateListener stateListener;
    private MediaActionListener actionListener;

    private SurfaceView surfaceView;
    private ProgressBar loadingView;
    private GridView trackGridView;
    private ImageView subtitleButton;
    private ImageView audioButton;
    private SubtitleAudioAdapter trackAdapter;
    private PlayerControlView playbackController;
    /**
     * Each view hidden by enterFullScreen, mapped to the visibility it had before, so
     * exitFullScreen can restore GONE or INVISIBLE siblings exactly as they were.
     */
    private HashMap<View, Integer> hiddenSiblingVisibilities;
    /**
     * Each ancestor stretched by enterFullScreen, mapped to a ViewAttributes snapshot taken before
     * it was changed; the window's root view is never added here.
     */
    private HashMap<View, ViewAttributes> savedParentAttributes;
    /**
     * Snapshot of this view's own layout taken at enterFullScreen and reapplied last in
     * exitFullScreen.
     */
    private ViewAttributes rootAttributes;
    /**
     * Gates setFullScreen so enter and exit only run on a real change; exitFullScreen depends on
     * the maps that only exist once enterFullScreen has run.
     */
    private boolean fullScreen;
    private SimpleExoPlayer player;
    // Exo player track selector in order to set override parameters
    private DefaultTrackSelector trackSelector;
    // Used to get current out renderers index
    private int audioRendererIndex;
    /**
     * Like audioRendererIndex, this and the subtitle index hold the last renderer of their type
     * found by updateTrackLists and stay 0 until one is found; the OFF entry and
     * getCurrentSubtitleTrackId rely on the subtitle one.
     */
    private int videoRendererIndex;
    private int subtitleRendererIndex;
    // Used to cache tracks data
    private ArrayList<ExoTrackClass> subtitleTracks;
    private ArrayList<ExoTrackClass> audioTracks;
    private ArrayList<ExoTrackClass> videoTracks;
    // Controller properties
    private boolean controllerEnabled = true;
    private boolean tracksLoaded = false;
    /**
     * Never assigned in this class, so the controller is given a show timeout of 0.
     */
    private int controllerTimeoutMs;
    private String logTag = "hmaPlayer";
    /**
     * Last URL passed to playUrl; the error handler replays it.
     */
    private String currentUrl = "";
    /**
     * Errors since the last STATE_READY or since the last reported failure; onPlayerError caps
     * retries at three.
     */
    private int retryCount = 0;

    //#region Initialization

    public MediaView(Context context) {
        super(context);
        initialize();
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Any size change, including the enlargement done by enterFullScreen, closes the track grid,
     * both track buttons and the controller.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hideOverlays();
    }

    /**
     * Order matters: findViews inflates the layout that resetState, the click bindings and
     * initPlayer all touch, and initPlayer comes last so the surface and controller views exist
     * when the player is attached.
     */
    private void initialize() {
        findViews();
        initTrackMenu();
        bindListeners();
        initPlayer();
    }

    private void findViews() {
        // Inflating with this view as root attaches the layout's children directly under this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_media_view, this);
        surfaceView = findViewById(R.id.surfaceView);
        loadingView = findViewById(R.id.loadingView);
        trackGridView = findViewById(R.id.subtitleAudioGridView);
        subtitleButton = findViewById(R.id.subtitleButton);
        audioButton = findViewById(R.id.audioButton);
    }

    private void initTrackMenu() {
        resetState();
    }

    /**
     * Returns the view to its no-media state: empty track lists, no pending spinner, buttons and
     * grid gone, and a fresh empty adapter; runs at construction, before each playUrl and on
     * release.
     */
    private void resetState() {
        // Passing null leaves all three lists as new empty lists, so hasSubtitleTracks and
        // hasAudioTracks report false until the next stream renders its first frame.
        updateTrackLists(null);
        tracksLoaded = false;
        setLoadingVisible(false);
        subtitleButton.setVisibility(GONE);
        audioButton.setVisibility(GONE);
        trackGridView.setVisibility(GONE);
        // A new empty adapter replaces the old one, so no entry from the previous stream stays
        // tappable.
        trackAdapter = new SubtitleAudioAdapter(getContext(), new ArrayList<>(), "", SubtitleAudioAdapter.TrackType.subtitle);
        trackGridView.setAdapter(trackAdapter);
    }

    private void bindListeners() {
        subtitleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button hides itself before the grid appears, so only the grid is on screen
                // while choosing.
                subtitleButton.setVisibility(GONE);
                showSubtitleTracks();
            }
        });
        audioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                audioButton.setVisibility(GONE);
                showAudioTracks();
            }
        });
        trackGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid holds either subtitle or audio entries, depending on which button
                // opened it; both are ExoTrackClass items.
                ExoTrackClass exoTrackClass = (ExoTrackClass) parent.getItemAtPosition(position);
                SubtitleAudioAdapter adapter = (SubtitleAudioAdapter) trackGridView.getAdapter();

                // Only the OFF entry added by updateTrackLists has no track groups, so a null
                // group here means subtitles are being switched off.
                TrackGroup trackGroup = exoTrackClass.getTrackGroups() == null ? null : exoTrackClass.getTrackGroups().get(exoTrackClass.getGroupIndex());

                if (trackGroup == null) {
                    // The OFF entry carries renderer -1, so the stored subtitle renderer index is
                    // used instead to disable that renderer; "-1" is also what
                    // getCurrentSubtitleTrackId returns when nothing is selected.
                    setTrackOverride(-1, null, subtitleRendererIndex);
                    adapter.setSelectedId("-1");
                } else {
                    setTrackOverride(
                            exoTrackClass.getGroupIndex(),
                            exoTrackClass.getTrackGroups(),
                            exoTrackClass.getRendererIndex()
                    );
                    // The highlighted id is the first format of the group, matching the track that
                    // setTrackOverride forces.
                    adapter.setSelectedId(trackGroup.getFormat(0).id);
                }

                // Any pick closes the whole menu, grid and both buttons.
                trackGridView.setVisibility(GONE);
                subtitleButton.setVisibility(GONE);
                audioButton.setVisibility(GONE);
            }
        });
    }

    /**
     * Builds a new player and wires it to this view; runs once at construction and again from
     * playUrl after release has set player to null, each time adding fresh listeners to the new
     * player.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // Kept in a field so later overrides and getCurrentMappedTrackInfo act on this player's
        // selector.
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // Extension renderers are preferred over the platform's own when both can handle a format.
        MyDefaultRenderersFactory rendererFactory = new MyDefaultRenderersFactory(getContext(), DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        player = new SimpleExoPlayer.Builder(getContext(), rendererFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        player.setVideoSurfaceView(surfaceView);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                }
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }
            @Override
            public void onLoadingChanged(boolean isLoading) {
                }
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY clears the retry budget, so a stream that recovers gets three fresh
                // retries on its next failure.
                if (playbackState == Player.STATE_READY) {
                    retryCount = 0;
                    setLoadingVisible(false);
                    if (stateListener != null) {
                        // Reports playWhenReady, so a stream that is ready but paused is reported
                        // as false.
                        stateListener.onPlayStateChanged(playWhenReady);
                    }
                } else if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                    // Idle and ended both count as not playing and cancel any pending spinner.
                    setLoadingVisible(false);
                    if (stateListener != null) {
                        stateListener.onPlayStateChanged(false);
                    }
                } else if (playbackState == Player.STATE_BUFFERING) {
                    // Buffering..
                    setLoadingVisible(true);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                /* no op */
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                /* no op */
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                e.printStackTrace();
                // Counts 0, 1 and 2 lead to a replay, so a stream gets three retries; the fourth
                // consecutive error without reaching READY reports onPlaybackError and resets the
                // count.
                if (retryCount < 3) {
                    Log.e(logTag, "retry");
                    Log.e(logTag, "reconnect number " + retryCount);
                    // playUrl runs resetState, which hides the spinner, so setLoadingVisible(true)
                    // has to come after it to schedule the spinner again.
                    playUrl(currentUrl);
                    setLoadingVisible(true);
                    retryCount++;
                }else{
                    Log.e(logTag, "error playing this channel");
                    retryCount = 0;
                    if (stateListener != null) {
                        stateListener.onPlaybackError();
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            }

            @Override
            public void onRenderedFirstFrame() {
                Log.e(logTag,"play");
                // Tracks are read only here, after the first frame, so hasSubtitleTracks and
                // hasAudioTracks stay false while a stream is still loading.
                MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
                updateTrackLists(trackInfo);
            }
        });

        playbackController = findViewById(R.id.playbackController);
        // ANDed with its own old value, so once no controller is found this stays false across
        // later calls.
        controllerEnabled = controllerEnabled && playbackController != null;

        if (playbackController != null) {
            playbackController.setShowTimeoutMs(controllerTimeoutMs);

            if (controllerEnabled) {
                playbackController.setPlayer(player);
            }
        }
        // The controller starts hidden; showController or toggleController must reveal it.
        hideController();
    }

    //#endregion

    //#region Class METHOD

    private void setLoadingVisible(boolean visible) {
        // Any pending show is cancelled first, so repeated calls never stack and a hide always
        // beats an earlier show.
        loadingView.removeCallbacks(showLoadingRunnable);
        if (visible) {
            // The spinner appears only if nothing cancels it within one second: buffering that
            // turns READY after 400 ms never shows it, while buffering for 1.5 s shows it at the 1
            // s mark.
            loadingView.postDelayed(showLoadingRunnable, 1000);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Group -1 disables the renderer. Otherwise the renderer is enabled and track 0 of the group
     * is forced, whichever format entry of that group was tapped.
     */
    private void setTrackOverride(int group, TrackGroupArray trackGroups, int renderIndex) {
        // Both branches build on the current parameters, so overrides already set on other
        // renderers stay in place.
        if (group == -1) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(renderIndex, true));
        } else {
            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(group, 0);
            // The renderer is re-enabled because picking OFF earlier disabled it; without this a
            // subtitle chosen after OFF would not be shown.
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(renderIndex, false).setSelectionOverride(renderIndex, trackGroups, override));
        }
    }

    /**
     * Decides by the controller's current visibility, not by a stored flag.
     */
    public void toggleController() {
        if (this.isControllerVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    public void showController() {
        // Does nothing when the layout has no controller or initPlayer disabled it.
        if (!controllerEnabled) return;
        playbackController.show();
    }

    public void toggleSubtitleMenu() {
        // Needs at least two entries, meaning the OFF entry plus one real subtitle track.
        if (!hasSubtitleTracks()) return;
        // An open grid is closed first, so only the button is toggled.
        if (trackGridView.getVisibility() == VISIBLE) trackGridView.setVisibility(GONE);
        if (subtitleButton.getVisibility() == VISIBLE) {
            subtitleButton.setVisibility(GONE);
        } else {
            subtitleButton.setVisibility(VISIBLE);
            subtitleButton.requestFocus();
        }
    }

    public void toggleAudioMenu() {
        // Needs two or more audio entries; a stream with a single audio format never offers this
        // button.
        if (!hasAudioTracks()) return;
        if (trackGridView.getVisibility() == VISIBLE) trackGridView.setVisibility(GONE);
        if (audioButton.getVisibility() == VISIBLE) {
            audioButton.setVisibility(GONE);
        } else {
            audioButton.setVisibility(VISIBLE);
            audioButton.requestFocus();
        }
    }

    /**
     * Closes every overlay at once; onSizeChanged calls this.
     */
    public void hideOverlays() {
        trackGridView.setVisibility(GONE);
        subtitleButton.setVisibility(GONE);
        audioButton.setVisibility(GONE);
        hideController();
    }

    public void hideController() {
        if (playbackController != null) playbackController.hide();
    }

    /**
     * Walks renderer, then group, then format; each format becomes one entry holding its group
     * index, that renderer's whole group array and the renderer index, so an entry can be passed
     * straight to setTrackOverride.
     */
    private void updateTrackLists(MappingTrackSelector.MappedTrackInfo trackInfo) {
        // New lists are created on every call, including the null case below.
        subtitleTracks = new ArrayList<>();
        audioTracks = new ArrayList<>();
        videoTracks = new ArrayList<>();

        if (trackInfo == null) return;
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            TrackGroupArray groups = trackInfo.getTrackGroups(i);

            for (int j = 0; j < groups.length; j++) {
                TrackGroup group = groups.get(j);

                for (int k = 0; k < group.length; k++) {

                    Format format = group.getFormat(k);

                    // The renderer's type decides the list; formats on renderers of any other type
                    // are ignored.
                    switch (player.getRendererType(i)) {
                        case C.TRACK_TYPE_AUDIO:
                            // The index is overwritten on each matching format, so with two audio
                            // renderers the later one wins.
                            audioRendererIndex = i;
                            audioTracks.add(new ExoTrackClass(j, groups, i, format.language));
                            break;
                        case C.TRACK_TYPE_VIDEO:
                            videoRendererIndex = i;
                            // Video entries are labelled by bitrate, e.g. "2500000" for a 2.5
                            // Mbit/s format.
                            videoTracks.add(new ExoTrackClass(j, groups, i, String.valueOf(format.bitrate)));
                            break;
                        case C.TRACK_TYPE_TEXT:
                            // CEA-608 captions are left out of the subtitle list and do not set
                            // subtitleRendererIndex.
                            if (!format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA608)) {
                                subtitleRendererIndex = i;
                                subtitleTracks.add(new ExoTrackClass(j, groups, i, format.language));
                            }
                            break;
                    }
                }
            }
        }

        // OFF is added only when at least one subtitle exists, so one subtitle track gives a list
        // of two: OFF at index 0 and the track at index 1.
        if (subtitleTracks.size() > 0)
            // Add OFF option
            subtitleTracks.add(0, new ExoTrackClass(-1, null, -1, "OFF"));

        this.tracksLoaded = true;
    }

    // Release resources and reset state
    private void releasePlayer() {
        // resetState runs first so track lists and overlays are cleared before the player goes
        // away.
        resetState();
        if (player != null) {
            player.stop();
            player.release();
            // Nulling the field makes the next playUrl build a new player through initPlayer.
            player = null;
        }
    }

    /**
     * The single shared adapter is switched to audio, refilled and told which id to highlight; the
     * grid's one item listener handles both types.
     */
    private void showAudioTracks() {
        trackAdapter.setTrackType(SubtitleAudioAdapter.TrackType.audio);
        trackAdapter.replaceTracks(audioTracks);
        trackAdapter.setSelectedId(this.getCurrentAudioTrackId());
        trackAdapter.notifyDataSetChanged();

        trackGridView.setVisibility(VISIBLE);
        // Focus is requested in a posted runnable, so it runs after this visibility change is
        // handled rather than while the grid is still gone.
        trackGridView.post(new Runnable() {
            public void run() {
                trackGridView.requestFocus();
            }
        });
    }

    private void showSubtitleTracks() {
        trackAdapter.setTrackType(SubtitleAudioAdapter.TrackType.subtitle);
        trackAdapter.replaceTracks(subtitleTracks);
        // With no subtitle selection the id is "-1", the same value set after tapping OFF.
        trackAdapter.setSelectedId(this.getCurrentSubtitleTrackId());
        trackAdapter.notifyDataSetChanged();

        trackGridView.setVisibility(VISIBLE);
        trackGridView.post(new Runnable() {
            public void run() {
                trackGridView.requestFocus();
            }
        });
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity, and
     * returns null if the chain holds none.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    //#endregion

    //#region Fullscreen

    private void enterFullScreen() {
        // Fresh maps on each entry, so state from an earlier fullscreen session is dropped.
        hiddenSiblingVisibilities = new HashMap<>();
        savedParentAttributes = new HashMap<>();
        rootAttributes = new ViewAttributes(this);

        // The climb below stops on reaching the window's root view, which itself is never resized.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
        ViewGroup layout = (ViewGroup) getParent();
        DisplayMetrics metrics = new DisplayMetrics();
        // The target size is the default display's metrics in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // hide the children of our own immediate parent
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child != this) {
                // The old visibility is recorded before hiding, so exitFullScreen can restore it
                // exactly.
                hiddenSiblingVisibilities.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }

        // Each pass takes one ancestor, hides its siblings in its own parent, saves it and
        // stretches it to the display size with no margins or padding, then moves up a level; it
        // runs at least once, so this view's parent must not be the root, and every ancestor's
        // layout params must be MarginLayoutParams.
        do {
            ViewGroup parent = (ViewGroup) layout.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Skipping layout keeps the branch that leads down to this view visible.
                if (child != this && child != layout) {
                    hiddenSiblingVisibilities.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }

            // remember how the parent was setup
            savedParentAttributes.put(layout, new ViewAttributes(layout));

            // expand parent to full screen
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            params.height = metrics.heightPixels;
            params.width = metrics.widthPixels;
            params.setMargins(0, 0, 0, 0);
            layout.setLayoutParams(params);

            layout.setPadding(0, 0, 0, 0);

            layout = (ViewGroup) layout.getParent();
        } while (layout != rootView);

        // finally setup this MediaView to be the entire screen
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        // This view gets the display size last, after every ancestor around it has been stretched.
        params.height = metrics.heightPixels;
        params.width = metrics.widthPixels;
        params.setMargins(0, 0, 0, 0);
        this.setLayoutParams(params);

        fullScreen = true;
    }

    private void exitFullScreen() {
        // put all the save visibilities back the way they were
        for (View v : hiddenSiblingVisibilities.keySet()) {
            // Valid only after enterFullScreen has filled the maps; setFullScreen only calls this
            // while fullScreen is true.
            v.setVisibility(hiddenSiblingVisibilities.get(v));
        }

        // put the parent layouts back to normal
        for (View v : savedParentAttributes.keySet()) {
            savedParentAttributes.get(v).applyTo(v);
        }

        // put MediaView back to where it was originally in the view group
        rootAttributes.applyTo(this);

        fullScreen = false;
    }

    /**
     * Empty hook that setFullScreen calls with the resulting state before the action listener is
     * told; a subclass can override it.
     */
    public void onFullScreenChanged(boolean isFullscreen) {
    }

    //#endregion

    //#region Public METHOD

    public final String getCurrentSubtitleTrackId() {
        // Reads the live selection on the subtitle renderer index found by updateTrackLists; with
        // that renderer disabled there is no selection and "-1" comes back.
        TrackSelectionArray selectionArray = player.getCurrentTrackSelections();
        TrackSelection selection = selectionArray.get(subtitleRendererIndex);
        return selection == null ? "-1" : selection.getFormat(0).id;
    }

    public final String getCurrentAudioTrackId() {
        // Any exception, such as a missing audio selection, is logged and turned into "-1".
        try {
            TrackSelectionArray selectionArray = player.getCurrentTrackSelections();
            TrackSelection selection = selectionArray.get(audioRendererIndex);
            return selection.getFormat(0).id;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "-1";
    }

    public final void setLoadingProgress(boolean show) {
    }

    public final void playUrl(String url) {
        // Old tracks and overlays are cleared first; the new lists only appear once the new stream
        // renders its first frame.
        resetState();

        if (player == null) initPlayer();

        // The previous source is stopped before the new one is prepared.
        player.stop();
        // Saved for the error handler's retries; retryCount is not reset here, so it carries
        // across calls until READY or a reported failure.
        currentUrl = url;

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // HTTP requests go through a new OkHttpClient on each call, wrapped by the default
        // factory, which also handles local URIs and reports transfers to the bandwidth meter.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), bandwidthMeter,
                new OkHttpDataSourceFactory(new OkHttpClient(), Util.getUserAgent(getContext(), "com.google.android.exoplayer2.core")));
        // This extractor setup is used only by the progressive branch below.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setTsExtractorFlags(
                DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES | DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS);

        BaseMediaSource mediaSource;
        // Checked in order: a URL ending in index.m3u8 or .m3u goes to HLS, one containing .mpd to
        // DASH, and anything else, such as a plain .mp4, to progressive; a URL containing both
        // .m3u and .mpd goes to HLS.
        if (url.contains(".m3u")) {
            DefaultHlsExtractorFactory hlsExtractorFactory = new DefaultHlsExtractorFactory();
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).setExtractorFactory(hlsExtractorFactory).createMediaSource(Uri.parse(url));
        } else if (url.contains(".mpd")) {
            mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(url));
        }

        player.prepare(mediaSource);
        // Playback starts as soon as the player is ready.
        player.setPlayWhenReady(true);

        // While already fullscreen, every new URL fires onFullScreenEntered again.
        if (isFullScreen()) {
            if (this.actionListener != null)
                this.actionListener.onFullScreenEntered();
        }
    }

    public final void release() {
        releasePlayer();
    }

    public final boolean isPlaybackEnded() {
        // Needs a known duration: with C.TIME_UNSET this is false whatever the position.
        return player != null && player.getDuration() != C.TIME_UNSET && player.getCurrentPosition() >= player.getDuration();
    }

    public final boolean isLiveStream() {
        if (player == null) return false;
        // True only when the current window is not dynamic and has a known duration; false with no
        // player.
        return !player.isCurrentWindowDynamic() && player.getDuration() != C.TIME_UNSET;
    }

    public final boolean isControllerVisible() {
        return playbackController.isVisible();
    }

    public final boolean isSubtitleMenuVisible() {
        // The track grid is shared, so while it shows audio entries this also returns true, and
        // isAudioMenuVisible likewise for subtitles.
        return subtitleButton.getVisibility() == VISIBLE || trackGridView.getVisibility() == VISIBLE;
    }

    public final boolean isAudioMenuVisible() {
        return audioButton.getVisibility() == VISIBLE || trackGridView.getVisibility() == VISIBLE;
    }

    public final boolean hasSubtitleTracks() {
        // More than one entry, because the OFF entry is always first when subtitles exist.
        return subtitleTracks != null && subtitleTracks.size() > 1;
    }

    public final boolean hasAudioTracks() {
        // Two or more audio formats are needed; one audio format alone gives false.
        return audioTracks != null && audioTracks.size() > 1;
    }

    public final void setOnMediaListener(MediaStateListener listener) {
        // Only one state listener is kept and a new call replaces it; null is accepted since each
        // call site checks for it.
        this.stateListener = listener;
    }

    public final MediaStateListener getMediaStateListener() { return this.stateListener; }

    public final void setOnActionListener(MediaActionListener listener) {
        this.actionListener = listener;
    }

    public final MediaActionListener getMediaActionListener() { return this.actionListener; }

    /**
     * The layout changes only on a real change, but the notifications fire on every call: calling
     * setFullScreen(true) twice stretches the layout once yet fires onFullScreenEntered twice.
     */
    public final void setFullScreen(boolean isFullscreen) {
        if (isFullscreen && !isFullScreen()) {
            enterFullScreen();
        } else if (!isFullscreen && isFullScreen()) {
            exitFullScreen();
        }
        onFullScreenChanged(isFullScreen());

        if (this.actionListener != null) {
            this.actionListener.onFullScreenChanged(isFullScreen());
            // Entered fires after Changed, and only when the resulting state is fullscreen.
            if (isFullScreen()) this.actionListener.onFullScreenEntered();
        }
    }

    public final boolean isFullScreen() {
        return fullScreen;
    }

//#endregion

    //#region Runnables

    Runnable showLoadingRunnable = new Runnable() {
        // Field initializers run before the constructor body, so this runnable exists by the time
        // initialize first calls setLoadingVisible; it shows the spinner once the one-second delay
        // passes without a cancel.
        @Override
        public void run() {
            loadingView.setVisibility(View.VISIBLE);
        }
    };

    //#endregion

}
