/*
 * History screen showing the flat list built by HistoryMobileAdapter, with no drawer bouquets. The
 * adapter is rebuilt on every resume, so items played elsewhere, such as channels logged by the
 * live screen, appear on return. A tapped live channel or VOD item is stored in a static field of
 * the matching detail activity, which is then started. The series, season and episode callbacks
 * have empty bodies.
 */
package com.calroria.ferrari.view.fragment;

import android.content.Intent;

import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.mobile.HistoryMobileAdapter;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.view.activity.MobileSingleChannelActivity;
import com.calroria.ferrari.view.activity.MobileSingleVodActivity;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

public class MobileHistoryFragment extends BaseMobileRecyclerFragment implements ItemDataListener {

    @Override
    public void onStart() {
        super.onStart();
        ((MobileMainActivity) getActivity()).getDrawerToggle().setDrawerIndicatorEnabled(false);
        ((MobileMainActivity) getActivity()).getDrawerToggle().syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The positions are ignored by HistoryMobileAdapter; rebuilding on each resume shows the
        // newest history.
        getRecyclerView().setAdapter(createAdapter(0, 0));
        MobileMainActivity.viewModel.toolbarTitle.set(getString(R.string.app_name));
    }

    @Override
    public BaseRecyclerViewAdapter<?, ?> createAdapter(int bouquetPosition, int subBouquetPosition) {
        return new HistoryMobileAdapter(getActivity(), this);
    }

    @Override
    public void onLiveStreamClick(LiveStream liveStream, int position) {
        // Static handoff: set before startActivity because the started activity reads
        // selectedChannel.
        MobileSingleChannelActivity.selectedChannel = liveStream;
        startActivity(new Intent(getActivity(), MobileSingleChannelActivity.class));
    }

    @Override
    public void onVodStreamClick(VodStream vodStream, int position) {
        // VOD items go to MobileSingleVodActivity the same way, through its static vodStream
        // field.
        MobileSingleVodActivity.vodStream = vodStream;
        startActivity(new Intent(getActivity(), MobileSingleVodActivity.class));
    }

    @Override
    public void onSeriesClick(Series series, int position) {

    }

    @Override
    public void onSeasonClick(Season season, int position) {

    }

    @Override
    public void onEpisodeClick(Episode episode, int position) {

    }
}
