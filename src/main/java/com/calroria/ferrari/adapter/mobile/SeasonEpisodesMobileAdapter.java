/*
 * Shows a season's episodes as rows holding only the episode name, and hands a tapped row's
 * Episode and position to ItemDataListener.onEpisodeClick.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.model.Episode;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class SeasonEpisodesMobileAdapter extends BaseRecyclerViewAdapter<Episode, SeasonEpisodesMobileAdapter.ViewHolder> {


    private ItemDataListener listener;

    public SeasonEpisodesMobileAdapter(Context ctx, ArrayList<Episode> items, ItemDataListener listener) {
        super(ctx, items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_mobile_season_chapter_item, viewGroup, false);
        // Keeps the parent's context in the inherited field, replacing the one given to the base
        // constructor.
        this.context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Reads from getDisplayItems() rather than getItems(), so position indexes the displayed
        // list.
        final Episode episode = this.getDisplayItems().get(position);

        holder.chapterTitle.setText(episode.getName());

        // Set again on each bind because holders are recycled; the handler captures this bind's
        // episode and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEpisodeClick(episode, position);
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView chapterTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterTitle = itemView.findViewById(R.id.chapterTitleTextView);
        }
    }


}
