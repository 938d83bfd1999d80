/*
 * Series screen: the drawer lists series bouquets, and the chosen sub-bouquet's series fill a
 * three-column grid. Tapping a series stores it in a static field of MobileSingleSeriesActivity
 * and starts that activity. getBouquets and getSubBouquets reset the list to a linear layout while
 * createAdapter switches it to a grid, so whichever runs last sets the layout.
 */
package com.calroria.ferrari.view.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calroria.ferrari.App;
import com.calroria.ferrari.adapter.mobile.SeriesMobileAdapter;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.view.activity.MobileSingleSeriesActivity;
import com.player.framework.api.model.BaseBouquet;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.SeriesBouquet;
import com.player.framework.api.model.SubBouquet;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class MobileSeriesFragment extends BaseMobileBouquetFragment implements ItemControlsDataListener {

    @Override
    public ArrayList<BaseBouquet> getBouquets() {
        // The base's initBouquetList calls this before createAdapter, so on start the grid set
        // there wins.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        return (ArrayList<BaseBouquet>) (ArrayList) App.getInstance().getCurrentMedia().getSeriesBouquets();
    }

    @Override
    public ArrayList<SubBouquet> getSubBouquets(int bouquetPosition) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // bouquetPosition indexes the series bouquet list; an index outside it throws.
        return ((SeriesBouquet) App.getInstance().getCurrentMedia().getSeriesBouquets().get(bouquetPosition)).getSubBouquets();
    }

    @Override
    public BaseRecyclerViewAdapter<?, ?> createAdapter(int bouquetPosition, int subBouquetPosition) {
        // Three columns; set before the adapter is built so items lay out as a grid.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ArrayList<Series> seriesList = new ArrayList<>();
        try {
            // If extraction throws, seriesList stays empty and the grid shows nothing.
            seriesList = getApiExtractor().extractSerieses(bouquetPosition, subBouquetPosition);
        } catch (Exception ignore) {
            ignore.getMessage();
        }
        return new SeriesMobileAdapter(getActivity(), seriesList, this, this);
    }

    @Override
    public void onSeriesClick(Series series, int position) {
        // Set before startActivity because the detail activity reads selectedSeries once started.
        MobileSingleSeriesActivity.selectedSeries = series;
        startActivity(new Intent(getActivity(), MobileSingleSeriesActivity.class));
    }
}
