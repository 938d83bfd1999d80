/*
 * Shared base for the mobile bouquet screens. On every start it turns on the drawer indicator,
 * fills the host activity's expandable drawer list with the subclass's bouquets, clicks the first
 * entry and shows bouquet 0, sub-bouquet 0 in the recycler view. Subclasses supply getBouquets,
 * getSubBouquets and createAdapter, and reloadAdapter swaps the list when another position is
 * picked. The item callbacks here have empty bodies, so a subclass overrides only the ones it
 * handles.
 */
package com.calroria.ferrari.view.fragment;

import android.content.Context;
import android.os.Bundle;

import com.calroria.ferrari.R;
import com.calroria.ferrari.adapter.BouquetAdapter;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.viewmodel.MobileMainViewModel;
import com.player.framework.api.model.BaseBouquet;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.SubBouquet;
import com.player.framework.api.model.VodStream;

import java.util.ArrayList;

public abstract class BaseMobileBouquetFragment extends BaseMobileRecyclerFragment implements ItemControlsDataListener, ItemDataListener {

    /**
     * Taken from MobileMainActivity's static viewModel in onAttach, so it is set before onStart
     * writes the toolbar title through it.
     */
    protected MobileMainViewModel mainViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MobileMainActivity activity = (MobileMainActivity) getActivity();
        mainViewModel = MobileMainActivity.viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment resets the drawer and the list to the
        // first bouquet.
        initBouquetList();
    }

    @Override
    public void onLiveStreamClick(LiveStream stream, int position) {

    }

    @Override
    public void onVodStreamClick(VodStream stream, int position) {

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

    @Override
    public void onItemAction(int action, int position, Object item) {
        if (!(item instanceof LiveStream)) {
        }
    }

    /**
     * Replaces the adapter outright with one built for the given positions; for example, (2, 1)
     * builds the list for index 1 under bouquet index 2.
     */
    public void reloadAdapter(int bouquetPosition, int subBouquetPosition) {
        getRecyclerView().setAdapter(createAdapter(bouquetPosition, subBouquetPosition));
    }

    private void initBouquetList() {
        ((MobileMainActivity) getActivity()).getDrawerToggle().setDrawerIndicatorEnabled(true);
        ((MobileMainActivity) getActivity()).getDrawerToggle().syncState();
        ((MobileMainActivity) getActivity()).getExpandableListView().setAdapter(new BouquetAdapter(getActivity(), getBouquets()));
        ((MobileMainActivity) getActivity()).getExpandableListView().performItemClick(null, 0, 0);
        getRecyclerView().setAdapter(createAdapter(0, 0));
        mainViewModel.toolbarTitle.set(getString(R.string.app_name));
    }


    /**
     * Bouquets shown in the drawer; their order defines the bouquetPosition indices that
     * getSubBouquets and createAdapter receive.
     */
    public abstract ArrayList<BaseBouquet> getBouquets();

    public abstract ArrayList<SubBouquet> getSubBouquets(int bouquetPosition);

}
