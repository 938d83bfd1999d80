/*
 * Drives a two-step load. loadSeries leads the view model to report the seasons, the first
 * season's episodes are then requested, and each episode list replaces the previous adapter. A
 * season tap loads that season's episodes the same way. An episode tap plays the episode and
 * records the series in the watch history. Only the season and episode callbacks of
 * ItemDataListener do anything here.
 */
package com.calroria.ferrari.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.mobile.SeasonEpisodesMobileAdapter;
import com.calroria.ferrari.adapter.mobile.SeasonsMobileAdapter;
import com.calroria.ferrari.databinding.ActivityMobileSingleSeriesBinding;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one series with its seasons and the episodes of the chosen season. The series arrives
 * through the static selectedSeries, so callers must set it before starting this activity.
 */
public class MobileSingleSeriesActivity extends AppCompatActivity implements MobileSingleSeriesViewModel.viewModelListener, ItemDataListener {
    private ActivityMobileSingleSeriesBinding binding;
    private MobileSingleSeriesViewModel viewModel;
    public static Series selectedSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_single_series);
        viewModel = new MobileSingleSeriesViewModel(this);
        binding.setViewModel(viewModel);
        // Seasons run horizontally across the top and episodes vertically below them.
        binding.seasonsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.seasonChaptersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model calls the listener without a null check, so it is set before loadSeries.
        viewModel.setListener(this);
        viewModel.loadSeries(selectedSeries);
    }

    @Override
    public void onDetailsStarted() {
    }

    @Override
    public void onSeasonsLoaded(List<Season> seasons) {
        // The adapter starts with the first season selected, so its episodes are loaded here.
        binding.seasonsRecyclerView.setAdapter(new SeasonsMobileAdapter(this, new ArrayList<>(seasons), this));
        // With no seasons, the episode list is never given an adapter and stays empty.
        if (!seasons.isEmpty())
            viewModel.loadEpisodes(seasons.get(0).getId());
    }

    @Override
    public void onEpisodesLoaded(List<Episode> episodes) {
        // Each answer builds a new adapter over a copy of the episodes, replacing the previous
        // season's list.
        binding.seasonChaptersRecyclerView.setAdapter(new SeasonEpisodesMobileAdapter(this, new ArrayList<>(episodes), this));
    }

    @Override
    public void onSeasonClick(Season season, int position) {
        viewModel.loadEpisodes(season.getId());
    }

    @Override
    public void onEpisodeClick(Episode episode, int position) {
        // The episode's url is wrapped in a VodStream so that the view model's film playback path
        // can play it.
        viewModel.playVodStream(new VodStream(episode.getUrl()), 1);
        // History records the series id, not the episode, so watching several episodes of one
        // series passes the same id each time.
        DataHelper.addHistory(this, selectedSeries.getId(), "SERIES_STREAM_PREFS");
    }

    @Override
    public void onLiveStreamClick(LiveStream liveStream, int position) {
    }

    @Override
    public void onVodStreamClick(VodStream vodStream, int position) {
    }

    @Override
    public void onSeriesClick(Series series, int position) {
    }
}
