/*
 * Rebuilds the result list on each keystroke. The text watcher passes the whole current query to
 * search, which asks one ApiExtractor for matching live channels, films and series and then sets a
 * fresh adapter. That extractor is made once in onCreate for the current media. This activity is
 * both the row listener and the control listener of the adapter, and it hands a tapped item to its
 * detail screen through that screen's static field just before starting it.
 */
package com.calroria.ferrari.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.mobile.SearchMobileAdapter;
import com.calroria.ferrari.databinding.ActivityMobileSearchBinding;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.calroria.ferrari.viewmodel.MobileSearchViewModel;
import com.player.framework.api.ApiExtractor;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;

import java.util.ArrayList;

/**
 * Mobile search over the live channels, films and series of the current media. A tap opens the
 * item's detail screen.
 */
public class MobileSearchActivity extends AppCompatActivity implements ItemDataListener, ItemControlsDataListener {

    private ActivityMobileSearchBinding binding;
    private MobileSearchViewModel viewModel;
    private ApiExtractor apiExtractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_search);
        viewModel = new MobileSearchViewModel(this);
        binding.setViewModel(viewModel);
        // Made once, so every query searches the media that was current when the screen opened.
        apiExtractor = new ApiExtractor(this, App.getInstance().getCurrentMedia());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged gives the full text after the edit, so each call searches the
                // whole query, not just the changed part.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * An empty query lists nothing, rather than every item.
     */
    private void search(String query) {
        ArrayList<BaseStream> results = new ArrayList<>();
        if (query.length() > 0) {
            // Results keep the order live channels, then films, then series. For a query matching
            // two channels and one film, the two channels come first.
            results.addAll(apiExtractor.searchLiveStreams(query));
            results.addAll(apiExtractor.searchVodStreams(query));
            results.addAll(apiExtractor.searchSeries(query));
        }
        // A new adapter replaces the old one on every call, so no change notification is needed
        // and the list starts again from the top.
        binding.recyclerView.setAdapter(new SearchMobileAdapter(this, results, this, this));
    }

    @Override
    public void onLiveStreamClick(LiveStream stream, int position) {
        // The static field must be written before startActivity, because the detail screen reads
        // it in its onCreate.
        MobileSingleChannelActivity.selectedChannel = stream;
        startActivity(new Intent(this, MobileSingleChannelActivity.class));
    }

    @Override
    public void onVodStreamClick(VodStream stream, int position) {
        MobileSingleVodActivity.vodStream = stream;
        startActivity(new Intent(this, MobileSingleVodActivity.class));
    }

    @Override
    public void onSeriesClick(Series series, int position) {
        MobileSingleSeriesActivity.selectedSeries = series;
        startActivity(new Intent(this, MobileSingleSeriesActivity.class));
    }

    @Override
    public void onSeasonClick(Season season, int position) {

    }

    @Override
    public void onEpisodeClick(Episode episode, int position) {

    }

    @Override
    public void onItemAction(int action, int position, Object item) {

    }
}
