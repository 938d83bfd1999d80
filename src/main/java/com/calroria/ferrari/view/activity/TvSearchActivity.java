/*
 * Search screen that gathers every live stream, VOD stream and series from the current media into
 * one list, filters it as the user types, and returns the chosen item to the caller. onCreate
 * fills allStreams once and then wires the close button, the text field and the result grid. Each
 * text change builds a new adapter over the filtered list. A grid click puts the chosen stream in
 * the result intent under "STREAM" with RESULT_OK and finishes. Back on the grid moves focus to
 * the search field instead.
 */
package com.calroria.ferrari.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.SearchAdapter;
import com.calroria.ferrari.databinding.ActivitySearchBinding;
import com.calroria.ferrari.viewmodel.SearchViewModel;
import com.player.framework.api.ApiExtractor;
import com.player.framework.api.model.BaseStream;

import java.util.ArrayList;

public class TvSearchActivity extends AppCompatActivity {

    SearchViewModel searchViewModel;
    ActivitySearchBinding searchBinding;
    SearchAdapter searchAdapter;
    /**
     * Combined catalogue searched on every keystroke, appended in the order live, VOD, series;
     * filled once in onCreate and not refreshed while the screen is open.
     */
    private ArrayList<BaseStream> allStreams = new ArrayList<>();
    /**
     * Result of the latest filter; null until the first text change, then replaced by a new list
     * on each change.
     */
    private ArrayList<BaseStream> filteredStreams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchViewModel = new SearchViewModel(getApplicationContext());
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // The extractor reads whatever media App holds as current, so the catalogue reflects the
        // source selected before this screen opened.
        ApiExtractor extractor = new ApiExtractor(this, App.getInstance().getCurrentMedia());
        allStreams.addAll(extractor.getAllLiveStreams());
        allStreams.addAll(extractor.getAllVodStreams());
        allStreams.addAll(extractor.getAllSeries());
        setupCloseButton();
        setupSearchInput();
        setupResultListeners();
    }

    private void setupCloseButton() {
        // Swaps in the selected close icon while the button has focus, so remote and D-pad users
        // can see where focus is.
        searchBinding.closeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchBinding.closeImage.setImageResource(R.drawable.close_selected);
                } else {
                    searchBinding.closeImage.setImageResource(R.drawable.close);
                }
            }
        });
        searchBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSearchInput() {
        // Focus starts in the text field so typing can begin at once.
        searchBinding.searchEdit.requestFocus();
        searchBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filteredStreams = searchViewModel.filterStreams(allStreams, s.toString());
                // An empty query shows no results rather than the whole catalogue; deleting the
                // last character clears the grid.
                if (s.length() == 0) {
                    filteredStreams = new ArrayList<>();
                }
                // A new adapter is created and set on every change instead of updating the
                // previous one.
                searchAdapter = new SearchAdapter(TvSearchActivity.this, filteredStreams);
                searchBinding.channelsGrid.setAdapter(searchAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupResultListeners() {
        searchBinding.channelsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from the grid's current adapter, so position refers to the latest filtered
                // list.
                BaseStream stream = (BaseStream) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("STREAM", stream);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchBinding.channelsGrid.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A Back key-down while the grid has focus returns focus to the search field and
                // is consumed; every other key event passes through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    searchBinding.searchEdit.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }
}
