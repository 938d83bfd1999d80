/*
 * Lists programme guide entries, each row with the start time, the title and a now label on the
 * entry that is currently airing. getNowPlayingPosition scans the same list to report where that
 * airing entry sits.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroria.ferrari.R;
import com.player.framework.api.model.FullEpg;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class EpgItemsMobileAdapter extends BaseRecyclerViewAdapter<FullEpg,EpgItemsMobileAdapter.ViewHolder> {

    public EpgItemsMobileAdapter(Context context, ArrayList<FullEpg> items, boolean isArchive) {
        super(context, items);
    }


    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_mobile_epg_item,parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position){
        FullEpg epg = getItems().get(position);
        // "KK" is the hour from 0 to 11 and "a" the English AM/PM marker, so a 13:05 start shows
        // as "01:05 PM" and a noon start as "00:00 PM".
        DateFormat targetFormat = new SimpleDateFormat("KK:mm a", Locale.ENGLISH);
        String timeText="";
        // If formatting throws, the row shows an empty time instead of failing the bind.
        try {
            timeText = targetFormat.format(epg.getStart());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.timeView.setText(timeText);
        holder.titleView.setText(epg.getTitle());

        // Both visibilities are set explicitly because a recycled row may still show the label
        // from an earlier entry.
        if (epg.isNowPlaying()) {
            holder.nowLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.nowLabelView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Returns the index of the first entry flagged as now playing, or 0 when none is.
     */
    public int getNowPlayingPosition() {
        for (int i = 0; i < getDisplayItems().size(); i++)
            if (getDisplayItems().get(i).isNowPlaying()) return i;
        return 0;
    }


    /**
     * Caches the time, title and now-label views of one guide row.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView timeView;
        TextView titleView;
        TextView nowLabelView;
        public ViewHolder(View itemView) {
            super(itemView);
            nowLabelView = itemView.findViewById(R.id.now_label);
            timeView = itemView.findViewById(R.id.egpTimeTextView);
            titleView = itemView.findViewById(R.id.egpTitleTextView);

        }
    }
}
