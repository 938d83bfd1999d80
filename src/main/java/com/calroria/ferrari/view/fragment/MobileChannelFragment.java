/*
 * Live TV screen with a media player above the channel list of the selected bouquet and
 * sub-bouquet. Tapping a channel, or swiping left or right on the player, plays its URL and
 * records it in live history; swipes also scroll the list to it. createAdapter hands the same
 * channel list to PlayerActivity as its playlist, and on resume the stream PlayerActivity reports
 * is played here. Pausing releases the player and clears the selection. The static fullScreen flag
 * follows the playing state and decides whether landscape turns on full screen.
 */
package com.calroria.ferrari.view.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.mobile.ChannelsMobileAdapter;
import com.calroria.ferrari.custom.CustomMobileMediaView;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.view.activity.MobileSingleChannelActivity;
import com.calroria.ferrari.view.activity.PlayerActivity;
import com.player.framework.api.model.BaseBouquet;
import com.player.framework.api.model.LiveBouquet;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.SubBouquet;
import com.player.framework.helper.DataHelper;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;
import com.player.framework.view.mediaview.MediaGestureListener;
import com.player.framework.view.mediaview.MediaStateListener;
import com.player.framework.view.mediaview.MobileMediaView;

import java.util.ArrayList;

public class MobileChannelFragment extends BaseMobileBouquetFragment implements ItemControlsDataListener {

    /**
     * Last channel started here; scrollToCurrentStream looks it up in the adapter to find the row.
     */
    private LiveStream currentStream;
    /**
     * Static, so every instance shares it and isFullScreen can read it without a fragment; true
     * while the player reports playing.
     */
    private static boolean fullScreen;

    private MobileMediaView mediaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base is not used; the setRecyclerView call below replaces the
        // list the base registered with the one in this layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mobile_channel, container, false);
        mediaView = view.findViewById(R.id.player);
        setupMediaView(mediaView);
        setRecyclerView(view.findViewById(R.id.recyclerView), new LinearLayoutManager(getActivity()));
        return view;
    }

    private int currentIndex;

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the user leaves the screen and clears the
        // highlighted row.
        stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If PlayerActivity reports itself active, the stream it holds is played in the inline
        // player, which requires it to be a LiveStream, and the list is scrolled to it.
        if (PlayerActivity.isActive()) {
            onLiveStreamClick((LiveStream) PlayerActivity.getCurrentStream(), currentIndex);
            scrollToCurrentStream();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns on full screen only while playback runs; portrait always turns it off.
        // Landscape with nothing playing leaves the mode as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && fullScreen) {
            mediaView.setFullScreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mediaView.setFullScreen(false);
        }
    }

    @Override
    public ArrayList<BaseBouquet> getBouquets() {
        // The double cast lets the live bouquet list be returned as its base element type.
        return (ArrayList<BaseBouquet>) (ArrayList) App.getInstance().getCurrentMedia().getLiveBouquets();
    }

    @Override
    public ArrayList<SubBouquet> getSubBouquets(int bouquetPosition) {
        // bouquetPosition indexes the same live bouquet list that getBouquets returns; an index
        // outside it throws.
        return ((LiveBouquet) App.getInstance().getCurrentMedia().getLiveBouquets().get(bouquetPosition)).getSubBouquets();
    }

    @Override
    public BaseRecyclerViewAdapter<?, ?> createAdapter(int bouquetPosition, int subBouquetPosition) {
        ArrayList<LiveStream> liveStreams = new ArrayList<>();
        // If extraction throws, the list stays empty, so the screen shows no channels.
        try {
            liveStreams = getApiExtractor().extractLiveStreams(bouquetPosition, subBouquetPosition);
        } catch (Exception ignore) {
            ignore.getMessage();
        }
        // PlayerActivity gets the same list the adapter shows, so its channel order matches this
        // screen.
        PlayerActivity.setPlaylist((ArrayList) liveStreams);
        return new ChannelsMobileAdapter(getActivity(), liveStreams, this, this);
    }

    @Override
    public void onLiveStreamClick(LiveStream liveStream, int position) {
        super.onLiveStreamClick(liveStream, position);
        currentStream = liveStream;
        mediaView.setVisibility(View.VISIBLE);
        mediaView.playUrl(liveStream.getUrl());
        // Adds the channel id to the history DataHelper keeps under "LIVE_STREAM_PREFS".
        DataHelper.addHistory(getContext(), liveStream.getId(), "LIVE_STREAM_PREFS");
    }

    @Override
    public void onItemAction(int action, int position, Object item) {
        // The EPG info button hands the channel over through a static field set before
        // startActivity; every other action goes to the base handler.
        if (action == R.id.btnEPGinfo) {
            MobileSingleChannelActivity.selectedChannel = (LiveStream) item;
            startActivity(new Intent(getActivity(), MobileSingleChannelActivity.class));
        } else {
            super.onItemAction(action, position, item);
        }
    }

    private void setupMediaView(MobileMediaView mobileMediaView) {
        ((CustomMobileMediaView) mobileMediaView).showFullscreenButton();
        mobileMediaView.setKeepScreenOn(true);
        mobileMediaView.addGestureListener(new MediaGestureListener() {
            @Override
            public void onSwipeUp(float xPercent, float yPercent) {

            }

            @Override
            public void onSwipeDown(float xPercent, float yPercent) {

            }

            @Override
            public void onSwipeRight(float xPercent, float yPercent) {
                // Swipe right selects the next row and plays it, so selected position 4 moves to
                // 5; what happens past the last row is up to the adapter's selectPosition.
                ChannelsMobileAdapter adapter = (ChannelsMobileAdapter) getRecyclerView().getAdapter();
                if (adapter == null) {
                    return;
                }
                adapter.selectPosition(adapter.getSelectedPosition() + 1);
                onLiveStreamClick(adapter.getSelectedStream(), adapter.getSelectedPosition());
                scrollToCurrentStream();
            }

            @Override
            public void onSwipeLeft(float xPercent, float yPercent) {
                // Mirror of swipe right: moves the selection to the previous row, so 4 becomes 3.
                ChannelsMobileAdapter adapter = (ChannelsMobileAdapter) getRecyclerView().getAdapter();
                if (adapter == null) {
                    return;
                }
                adapter.selectPosition(adapter.getSelectedPosition() - 1);
                onLiveStreamClick(adapter.getSelectedStream(), adapter.getSelectedPosition());
                scrollToCurrentStream();
            }

            @Override
            public void onLongPress() {

            }

            @Override
            public void onSingleTap() {

            }
        });
        mobileMediaView.setOnMediaListener(new MediaStateListener() {
            @Override
            public void onPlaybackError() {

            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                // Records the playing state that onConfigurationChanged checks before going full
                // screen in landscape.
                if (isPlaying) {
                    fullScreen = true;
                } else {
                    fullScreen = false;
                }
            }
        });
    }

    public void scrollToCurrentStream() {
        // Runs 500 ms later through a Handler on the calling thread's looper; selectStream marks
        // currentStream in the adapter and returns the position to scroll to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChannelsMobileAdapter adapter = (ChannelsMobileAdapter) getRecyclerView().getAdapter();
                if (adapter != null) {
                    getRecyclerView().smoothScrollToPosition(adapter.selectStream(currentStream));
                }
            }
        }, 500);
    }

    public void stopPlayer() {
        if (null != mediaView) {
            // Frees the player before the selection is cleared and the view hidden.
            mediaView.release();
        }
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        // selectStream(null) clears the highlight so no row stays marked after playback stops.
        if (null != adapter && adapter instanceof ChannelsMobileAdapter) {
            ((ChannelsMobileAdapter) adapter).selectStream(null);
        }

        mediaView.setVisibility(View.GONE);
        // Force portrait, then hand orientation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Static accessor, so other classes can read the flag without holding the fragment.
     */
    public static boolean isFullScreen() {
        return fullScreen;
    }
}
