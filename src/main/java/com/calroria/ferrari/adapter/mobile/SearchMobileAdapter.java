/*
 * Turns a mixed list of streams into search-result rows, each with a title, a coloured type label
 * and a favourite icon. onBindViewHolder derives one preferences key from the item's runtime type
 * (live, VOD or series) and uses it three ways: to colour the label, to key the favourite check
 * and toggle in DataHelper, and to pick which ItemDataListener callback a row tap reaches. Tapping
 * the favourite icon flips the stored state and rebinds the whole list so every icon is redrawn.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;

import java.util.ArrayList;

public class SearchMobileAdapter extends RecyclerView.Adapter<SearchMobileAdapter.ViewHolder> {

    /**
     * Gets row taps; each stream type reaches its own callback, chosen inside the row's click
     * handler.
     */
    private ItemDataListener itemListener;
    private ItemControlsDataListener controlsListener;
    /**
     * Held by reference rather than copied, so getItemCount and binding see whatever the list
     * holds when a rebind runs; only LiveStream, VodStream and Series entries get a title, label
     * and tap route.
     */
    private ArrayList<? extends BaseStream> items;

    private Context context;

    public SearchMobileAdapter(Context ctx, ArrayList<? extends BaseStream> items, ItemDataListener itemListener, ItemControlsDataListener controlsListener) {
        this.items = items;
        this.context = ctx;
        this.itemListener = itemListener;
        this.controlsListener = controlsListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_mobile_search_item, viewGroup, false);
        // Replaces the constructor's context with the RecyclerView's own, which the favourite
        // checks and toggles in bind and click handlers then use.
        this.context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseStream item = this.items.get(position);
        // Stays empty unless the item matches one of the three known types below.
        String title = "";
        final String prefsKey;

        // Unknown stream types have no prefs key
        prefsKey = item instanceof LiveStream ? "LIVE_STREAM_PREFS" : item instanceof VodStream ? "VOD_STREAM_PREFS" : item instanceof Series ? "SERIES_STREAM_PREFS" : null;

        // Label text follows the same instanceof order as prefsKey, so the text and the label
        // colour always match.
        String typeStr = "";
        if (item instanceof LiveStream) {
            title = item.getName();
            typeStr = "Live";
        } else if (item instanceof VodStream) {
            title = item.getName();
            typeStr = "VOD";
        } else if (item instanceof Series) {
            title = item.getName();
            typeStr = "Series";
        }

        // Label colours: live is blue, VOD uses the accent colour and series is orange; the series
        // case is last, so it needs no break.
        switch (prefsKey) {
            case "LIVE_STREAM_PREFS": {
                holder.typeLabel.setBackgroundResource(R.color.blueColor);
            }
            break;
            case "VOD_STREAM_PREFS": {
                holder.typeLabel.setBackgroundResource(R.color.colorAccent);
            }
            break;
            case "SERIES_STREAM_PREFS": {
                holder.typeLabel.setBackgroundResource(R.color.materialOrange);
            }
        }
        holder.titleText.setText(title);
        holder.typeLabel.setText(typeStr);

        // The favourite lookup is keyed by both the id and prefsKey, so equal ids of different
        // types are checked separately.
        if (DataHelper.isFavorite(context, item.getId(), prefsKey)) {
            holder.favImage.setImageResource(R.drawable.ic_fav_selected);
        } else {
            holder.favImage.setImageResource(R.drawable.ic_fav);
        }

        // Holders are recycled, so both listeners are set again on every bind. They capture this
        // bind's item and prefsKey.
        holder.favImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag under the same id and key that isFavorite read above, then
                // rebinds every row so this icon shows the new state.
                DataHelper.toggleFavorite(context, item.getId(), prefsKey);
                SearchMobileAdapter.this.notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each cast matches the instanceof check that produced prefsKey, so it cannot
                // fail for a matched type.
                switch (prefsKey) {
                    case "LIVE_STREAM_PREFS": {
                        // The position passed on is the one captured when this row was last bound.
                        itemListener.onLiveStreamClick((LiveStream) item, position);
                    }
                    break;
                    case "VOD_STREAM_PREFS": {
                        itemListener.onVodStreamClick((VodStream) item, position);
                    }
                    break;
                    case "SERIES_STREAM_PREFS": {
                        itemListener.onSeriesClick((Series) item, position);
                    }
                    break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // An item's id is just its position, e.g. the third row has id 2 whatever stream it shows.
        return position;
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView favImage, logoImage;
        TextView titleText, typeLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.logoImageView);
            titleText = itemView.findViewById(R.id.titleTextView);
            typeLabel = itemView.findViewById(R.id.type_label);
            favImage = itemView.findViewById(R.id.btnFavorite);
        }
    }
}
