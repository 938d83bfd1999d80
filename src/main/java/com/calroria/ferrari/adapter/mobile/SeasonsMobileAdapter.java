/*
 * Shows a row of numbered season buttons with one marked as selected. Binding highlights the row
 * whose position equals selectedPosition; a tap moves that index to the tapped row, tells
 * ItemDataListener.onSeasonClick which season was picked, then rebinds every row so the old
 * highlight clears and the new one shows.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.model.Season;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class SeasonsMobileAdapter extends BaseRecyclerViewAdapter<Season, SeasonsMobileAdapter.ViewHolder> {

    private ItemDataListener listener;
    /**
     * Index of the highlighted season; starting at 0 marks the first season before any tap.
     */
    private int selectedPosition = 0;


    public SeasonsMobileAdapter(Context ctx, ArrayList<Season> items, ItemDataListener listener) {
        super(ctx, items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_mobile_season_item, viewGroup, false);
        this.context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Season season = this.getItems().get(position);
        // The label is the 1-based list position, not data from Season: position 0 shows "1",
        // position 2 shows "3".
        holder.seasonText.setText(String.valueOf(position + 1));
        // Set to true or false on every bind so a recycled view never keeps another row's
        // highlight.
        holder.itemView.setSelected(position == selectedPosition);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updated before notifyDataSetChanged so the full rebind reads the new index.
                selectedPosition = position;
                listener.onSeasonClick(season, position);
                SeasonsMobileAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView seasonText;

        public ViewHolder(View itemView) {
            super(itemView);
            seasonText = itemView.findViewById(R.id.seasonTextView);
        }
    }


}
