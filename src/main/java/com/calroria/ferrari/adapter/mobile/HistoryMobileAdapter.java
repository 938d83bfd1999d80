/*
 * Shows saved history, merging live streams, VOD streams and series from ApiExtractor's HISTORY
 * lists for the app's current media. Each row has a title, a type label and a favorite star. The
 * star's state comes from DataHelper under the prefs key that matches the item's type. Tapping the
 * star toggles the favorite, reloads the history and rebinds every row so the star redraws. Row
 * taps are routed to the ItemDataListener callback that matches the item's type.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.ApiExtractor;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class HistoryMobileAdapter extends BaseRecyclerViewAdapter<Object,HistoryMobileAdapter.ViewHolder> {

    private ItemDataListener itemListener;
    private ApiExtractor apiExtractor;

    public HistoryMobileAdapter(Context context,  ItemDataListener itemDataListener) {
        // The base class gets no list at first. The history is set only after apiExtractor is
        // built, because loadHistory reads through it.
        super(context, null);
        apiExtractor = new ApiExtractor(context, App.getInstance().getCurrentMedia());
        this.itemListener = itemDataListener;
        setItems(loadHistory());
    }


    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_mobile_history_item,parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position){
        Object item = getItems().get(position);
        int streamIcon = 0;
        String streamTitle = "";
        String prefsKey = null;

        // The item's class picks the title, the label drawable and the prefs key. An item of any
        // other class keeps an empty title, icon 0 and a null key.
        if (item instanceof LiveStream) {
            streamTitle = ((LiveStream) item).getName();
            streamIcon = R.drawable.label_live;
            prefsKey = "LIVE_STREAM_PREFS";
        } else if (item instanceof VodStream) {
            streamTitle = ((VodStream) item).getName();
            streamIcon = R.drawable.label_vod;
            prefsKey = "VOD_STREAM_PREFS";
        } else if (item instanceof Series) {
            streamTitle = ((Series) item).getName();
            streamIcon = R.drawable.label_series;
            prefsKey = "SERIES_STREAM_PREFS";
        }
        holder.titleView.setText(streamTitle);
        holder.typeView.setImageResource(streamIcon);

        // Favorite state is looked up by the item's BaseStream id under its type's key, so the
        // same id is kept separate across live, VOD and series. Both branches set the icon because
        // rows are recycled.
        if (DataHelper.isFavorite(context, ((BaseStream) item).getId(), prefsKey)) {
            holder.favoriteView.setImageResource(R.drawable.ic_fav_selected);
        } else {
            holder.favoriteView.setImageResource(R.drawable.ic_fav);
        }

        // Copied into a final local so the anonymous listeners below can capture it.
        final String finalPrefsKey = prefsKey;
        holder.favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored favorite, then reloads the history and rebinds all rows so
                // each star reflects the new stored state.
                DataHelper.toggleFavorite(context, ((BaseStream) item).getId(), finalPrefsKey);
                setItems(loadHistory());
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the tap to the callback for the item's type. Each cast matches the class
                // that set the same key above.
                switch (finalPrefsKey) {
                    case "LIVE_STREAM_PREFS":
                        itemListener.onLiveStreamClick((LiveStream) item,position);
                        break;
                    case "VOD_STREAM_PREFS":
                        itemListener.onVodStreamClick((VodStream) item,position);
                        break;
                    case "SERIES_STREAM_PREFS":
                        itemListener.onSeriesClick((Series) item,position);
                        break;
                }
            }
        });


    }


    /**
     * Orders the merged history with live streams first, then VOD streams, then series. Within
     * each group the order is the one the extractor returns.
     */
    private ArrayList<?> loadHistory() {
        ArrayList<Object> history = new ArrayList<>();
        history.addAll(apiExtractor.getSavedLiveStreams("HISTORY"));
        history.addAll(apiExtractor.getSavedVodStreams("HISTORY"));
        history.addAll(apiExtractor.getSavedSeries("HISTORY"));
        return history;
    }


    /**
     * Caches the row's logo, title, type label and favorite star views.
     */
    public static class ViewHolder extends BaseViewHolder {
        ImageView logoView;
        TextView titleView;
        ImageView typeView;
        ImageView favoriteView;
        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.logoImageView);
            titleView = itemView.findViewById(R.id.titleTextView);
            typeView = itemView.findViewById(R.id.type_label);
            favoriteView = itemView.findViewById(R.id.btnFavorite);

        }
    }
}
