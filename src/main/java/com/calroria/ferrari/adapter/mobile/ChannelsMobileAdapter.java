/*
 * Displays live channels as rows, each with a numbered title, a logo loaded through Picasso, a
 * favorite star and an EPG button, and marks one row as now playing. The marked row is held in
 * selectedPosition. Row taps, selectStream and selectPosition set it, and bindViewHolder reads it.
 * Each change is followed by notifyDataSetChanged, so every visible row is rebound and the
 * highlight moves. Favorite state is read and toggled through DataHelper under the
 * LIVE_STREAM_PREFS key. EPG button taps go to the controls listener, and row taps go to the item
 * listener after the selection has moved.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.model.LiveStream;
import com.player.framework.helper.DataHelper;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannelsMobileAdapter extends BaseRecyclerViewAdapter<LiveStream,ChannelsMobileAdapter.ViewHolder> {

    /**
     * Index of the highlighted row, where -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private ItemDataListener itemListener;
    private ItemControlsDataListener controlsListener;

    public ChannelsMobileAdapter(Context context, ArrayList<LiveStream> items, ItemDataListener itemDataListener, ItemControlsDataListener controlsDataListener) {
        super(context, items);
        this.itemListener = itemDataListener;
        this.controlsListener = controlsDataListener;
    }


    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_mobile_channel_item,parent, false);
        // Refreshes the adapter's context from the parent, and bindViewHolder and dpToPx then use
        // it for resources and Picasso.
        context = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position){
        LiveStream stream = getItems().get(position);
        // The number is the zero-based adapter position, so the first channel reads "0. Name".
        holder.titleView.setText(position+". "+stream.getName());

        // An icon that is null or empty skips the network load and shows the default drawable.
        // Otherwise the icon path is appended to a fixed base address and scaled into a 75dp
        // square, with the default drawable shown while loading and on error.
        if (stream.getIcon() != null && !stream.getIcon().equals("")) {
            Picasso.with(context).load("http://streams.example/api/"+stream.getIcon())
                    .resize((int)dpToPx(75),(int)dpToPx(75))
                    .centerInside()
                    .placeholder(R.drawable.default_channel_svg)
                    .error(R.drawable.default_channel_svg)
                    .noFade()
                    .into(holder.logoView);
        } else {
            holder.logoView.setImageResource(R.drawable.default_channel_svg);
        }

        // highlight the selected channel
        if(position==selectedPosition){
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.mobileNowPlaying));
            holder.nowLabelView.setVisibility(View.VISIBLE);
        }else{
            holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.nowLabelView.setVisibility(View.GONE);
        }

        // The star is set in both branches because rows are recycled, and a reused row must not
        // keep the previous channel's icon.
        if (DataHelper.isFavorite(context, stream.getId(), "LIVE_STREAM_PREFS")) {
            holder.favoriteView.setImageResource(R.drawable.ic_fav_selected);
        } else {
            holder.favoriteView.setImageResource(R.drawable.ic_fav);
        }

        holder.favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHelper.toggleFavorite(context, stream.getId(), "LIVE_STREAM_PREFS");
                // Rebinds all rows so the star redraws from the newly stored favorite state.
                notifyDataSetChanged();
            }
        });

        holder.epgInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view's id, so the listener can tell which control fired,
                // along with the position and stream captured at bind time.
                controlsListener.onItemAction(view.getId(),position,stream);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifying so the rebind highlights this row, and
                // only then is the listener told which stream was picked.
                selectedPosition = position;
                notifyDataSetChanged();
                itemListener.onLiveStreamClick(stream,position);
            }
        });

    }

    /**
     * Highlights the displayed item whose URL equals the given stream's URL and returns its index.
     * A null stream or a null display list clears the selection to -1. When no URL matches, the
     * previous selection is kept and returned.
     */
    public int selectStream(LiveStream liveStream) {
        if (liveStream != null && getDisplayItems() != null) {
                for (int i = 0; i < getDisplayItems().size(); i++) {
                    LiveStream item = getDisplayItems().get(i);
                    if (item.getUrl().equals(liveStream.getUrl())) {
                        selectedPosition = i;
                        break;
                    }
                }
            } else {
                selectedPosition = -1;
            }
        notifyDataSetChanged();
        return selectedPosition;
    }

    /**
     * Wraps at the ends so stepping forward or back cycles through the list. With 5 items, 5
     * becomes 0 and -1 becomes 4. On a null or empty list the selection is cleared to -1 without a
     * rebind.
     */
    public int selectPosition(int position) {
        if (getDisplayItems() != null && getDisplayItems().size() > 0) {
            if (position == getDisplayItems().size()){ position = 0; }
            else if (position < 0){ position = getDisplayItems().size()-1; }
            selectedPosition = position;
            notifyDataSetChanged();
            return selectedPosition;
        }else{
            selectedPosition = -1;
            return selectedPosition;
        }
    }

    /**
     * Reports 0 while nothing is selected, so callers get index 0 instead of -1.
     */
    public int getSelectedPosition() {
        return selectedPosition < 0 ? 0 : selectedPosition;
    }

    public LiveStream getSelectedStream(){
        return getStreamAt(selectedPosition);
    }

    /**
     * A negative position, such as the -1 that getSelectedStream passes when nothing is selected,
     * falls back to the first item. An empty list gives null.
     */
    public LiveStream getStreamAt(final int position) {
        if (getDisplayItems().size() > 0) {
            if (position < 0) {
                return getDisplayItems().get(0);
            }
            return getDisplayItems().get(position);
        }
        return null;
    }

    private float dpToPx(final float dp) {
        // 160 dpi is Android's baseline density, so at 320 dpi the 75dp logo size becomes 75 × 2 =
        // 150 pixels.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding does no view
     * searches.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView titleView;
        ImageView logoView;
        TextView nowLabelView;
        ImageView favoriteView;
        ImageView epgInfoView;


        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.channelLogoImageView);
            titleView = itemView.findViewById(R.id.channelTitleTextView);
            nowLabelView = itemView.findViewById(R.id.now_label);
            favoriteView = itemView.findViewById(R.id.btnFavorite);
            epgInfoView = itemView.findViewById(R.id.btnEPGinfo);

        }
    }
}
