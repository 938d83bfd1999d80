/*
 * Shows one VOD item through data binding. A caller stores the stream in the static vodStream
 * field before starting the activity, and onCreate builds the binding and view model and then
 * hands the stream over. The view model reports loaded details back through onVodDataLoaded, which
 * fills the poster image.
 */
package com.calroria.ferrari.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.R;
import com.calroria.ferrari.databinding.ActivityMobileSingleVodBinding;
import com.calroria.ferrari.viewmodel.MobileSingleVodViewModel;
import com.player.framework.api.model.VodData;
import com.player.framework.api.model.VodStream;
import com.squareup.picasso.Picasso;

public class MobileSingleVodActivity extends AppCompatActivity implements MobileSingleVodViewModel.viewModelListener {
    private ActivityMobileSingleVodBinding binding;
    private MobileSingleVodViewModel viewModel;
    /**
     * Read once in onCreate, and no intent extra carries it, so it must be assigned before the
     * activity starts.
     */
    public static VodStream vodStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView so the listener is already registered when the view model reports
        // data.
        viewModel.setStream(vodStream);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_single_vod);
        viewModel = new MobileSingleVodViewModel(this);
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onVodDataLoaded(VodData data) {
        if (data == null) return;
        // A null or empty poster path skips the network load and shows the default poster
        // directly; a failed load falls back to the same drawable.
        if (data.getPosterPath() != null && !data.getPosterPath().equals(""))
            Picasso.with(this).load("http://poster-host.example/api/" + data.getPosterPath())
                    .placeholder(R.drawable.default_poster).
                    error(R.drawable.default_poster).into(binding.posterImage);
        else
            binding.posterImage.setImageResource(R.drawable.default_poster);
    }
}
