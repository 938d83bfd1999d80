/*
 * VOD screen: the drawer lists VOD bouquets, and the chosen sub-bouquet's streams fill a
 * three-column grid. Tapping a stream stores it in MobileSingleVodActivity's static field and
 * starts that activity. getBouquets and getSubBouquets reset the list to a linear layout while
 * createAdapter switches it to a grid, so the last call sets the layout. Item actions are
 * overridden with an empty body.
 */
package com.calroria.ferrari.view.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calroria.ferrari.App;
import com.calroria.ferrari.adapter.mobile.VodMobileAdapter;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.view.activity.MobileSingleVodActivity;
import com.player.framework.api.model.BaseBouquet;
import com.player.framework.api.model.SubBouquet;
import com.player.framework.api.model.VodBouquet;
import com.player.framework.api.model.VodStream;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class MobileVodFragment extends BaseMobileBouquetFragment implements ItemControlsDataListener {

    @Override
    public ArrayList<BaseBouquet> getBouquets() {
        // Called by the base before createAdapter on start, so this linear layout is replaced by
        // the grid right after.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        return (ArrayList<BaseBouquet>) (ArrayList) App.getInstance().getCurrentMedia().getVodBouquets();
    }

    @Override
    public ArrayList<SubBouquet> getSubBouquets(int bouquetPosition) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // bouquetPosition indexes the VOD bouquet list; an index outside it throws.
        return ((VodBouquet) App.getInstance().getCurrentMedia().getVodBouquets().get(bouquetPosition)).getSubBouquets();
    }

    @Override
    public BaseRecyclerViewAdapter<?, ?> createAdapter(int bouquetPosition, int subBouquetPosition) {
        // Three columns, set before the adapter so the VOD items appear as a grid.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ArrayList<VodStream> vodStreams = new ArrayList<>();
        try {
            // If extraction throws, vodStreams stays empty and the grid shows nothing.
            vodStreams = getApiExtractor().extractVodStreams(bouquetPosition, subBouquetPosition);
        } catch (Exception ignore) {
            ignore.getMessage();
        }
        return new VodMobileAdapter(getActivity(), vodStreams, this, this);
    }

    @Override
    public void onVodStreamClick(VodStream vodStream, int position) {
        super.onVodStreamClick(vodStream, position);
        // Set before startActivity because MobileSingleVodActivity reads vodStream once started.
        MobileSingleVodActivity.vodStream = vodStream;
        startActivity(new Intent(getActivity(), MobileSingleVodActivity.class));
    }

    /**
     * Overrides the base handler with an empty body, so action buttons on VOD rows trigger nothing
     * here.
     */
    @Override
    public void onItemAction(int id, int position, Object item) {

    }
}
