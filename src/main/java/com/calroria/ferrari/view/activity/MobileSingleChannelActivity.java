/*
 * Loads one channel's guide in two steps. The view model first reports the available dates, which
 * fill a horizontal day strip, and then the programmes of one day, which fill a vertical list.
 * Choosing a day asks the view model for that day's guide, whether the code below does it or a tap
 * comes back through ItemClickListener. Every answer builds a new items adapter.
 */
package com.calroria.ferrari.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calroria.ferrari.ItemClickListener;
import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.mobile.EpgDaysMobileAdapter;
import com.calroria.ferrari.adapter.mobile.EpgItemsMobileAdapter;
import com.calroria.ferrari.databinding.ActivityMobileSingleChannelBinding;
import com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LiveStream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Programme guide of one channel. The channel arrives through the static selectedChannel, so
 * callers must set it before starting this activity.
 */
public class MobileSingleChannelActivity extends AppCompatActivity implements MobileSingleChannelViewModel.viewModelListener, ItemClickListener {
    private ActivityMobileSingleChannelBinding binding;
    private MobileSingleChannelViewModel viewModel;
    private EpgDaysMobileAdapter daysAdapter;
    public static LiveStream selectedChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_single_channel);
        viewModel = new MobileSingleChannelViewModel(this);
        binding.setViewModel(viewModel);
        // Both layout managers are set here, ahead of the callbacks that install the adapters.
        binding.epgDaysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.epgItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model calls the listener without a null check, so it is set before loadChannel.
        viewModel.setListener(this);
        viewModel.loadChannel(selectedChannel);
    }

    @Override
    public void onDatesLoaded(List<Date> dates) {
        // The dates are copied into a new list. The adapter gets this activity as its listener, so
        // a tapped day comes back through onDateSelected.
        daysAdapter = new EpgDaysMobileAdapter(this, new ArrayList<>(dates), this);
        binding.epgDaysRecyclerView.setAdapter(daysAdapter);
        // Today is selected when it is in the range, otherwise the first day.
        int day = daysAdapter.getCurrentPosition();
        daysAdapter.setSelectedDay(day);
        binding.epgDaysRecyclerView.scrollToPosition(day);
        // Calling onDateSelected directly loads the first guide exactly as a tap on that day
        // would.
        onDateSelected(daysAdapter.getDateAt(day), day);
    }

    @Override
    public void onDateSelected(Date date, int position) {
        viewModel.loadEpgForDate(date);
    }

    @Override
    public void onEpgLoaded(List<FullEpg> epg) {
        EpgItemsMobileAdapter itemsAdapter = new EpgItemsMobileAdapter(this, new ArrayList<>(epg), false);
        binding.epgItemsRecyclerView.setAdapter(itemsAdapter);
        // Jumps to the programme that is on now, so the list opens at the current time rather than
        // at the start of the day.
        binding.epgItemsRecyclerView.scrollToPosition(itemsAdapter.getNowPlayingPosition());
    }
}
