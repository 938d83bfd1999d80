/*
 * Base fragment that owns one RecyclerView and leaves building its adapter to subclasses through
 * createAdapter. onCreateView inflates the shared layout and registers its list with a vertical
 * LinearLayoutManager. Subclasses with their own layout call setRecyclerView again. On resume the
 * existing adapter is told to redraw, and getApiExtractor reaches the host activity's extractor.
 */
package com.calroria.ferrari.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.R;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.player.framework.api.ApiExtractor;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

public abstract class BaseMobileRecyclerFragment extends Fragment {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_recycler, container, false);
        setRecyclerView(view.findViewById(R.id.recyclerView), new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks cover a view that is not yet created and an adapter that is not yet set; the
        // cast expects every adapter set here to extend BaseRecyclerViewAdapter.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            ((BaseRecyclerViewAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    public abstract BaseRecyclerViewAdapter<?, ?> createAdapter(int bouquetPosition, int subBouquetPosition);

    /**
     * Accepts null: a layout without R.id.recyclerView stores null and skips setting the layout
     * manager.
     */
    public void setRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ApiExtractor getApiExtractor() {
        // Works only while the fragment is attached to a MobileMainActivity; any other host makes
        // the cast fail.
        return ((MobileMainActivity) getActivity()).getApiExtractor();
    }

}
