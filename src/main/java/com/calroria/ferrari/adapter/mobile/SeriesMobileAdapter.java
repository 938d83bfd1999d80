/*
 * Binds series entries into poster tiles showing the poster image, a favourite marker and a star
 * rating. For each row, the favourite marker comes from DataHelper under the series preferences
 * key, the poster is fetched by Picasso from a fixed base URL plus the item's poster path, and the
 * rating bar is filled from the series' rating string. Tapping a tile passes the Series and its
 * position to ItemDataListener.onSeriesClick.
 */
package com.calroria.ferrari.adapter.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.calroria.ferrari.R;
import com.calroria.ferrari.interfaces.ItemControlsDataListener;
import com.calroria.ferrari.interfaces.ItemDataListener;
import com.player.framework.api.model.Series;
import com.player.framework.helper.DataHelper;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeriesMobileAdapter extends BaseRecyclerViewAdapter<Series, SeriesMobileAdapter.ViewHolder> {

    private ItemControlsDataListener controlsListener;
    private ItemDataListener listener;


    public SeriesMobileAdapter(Context ctx, ArrayList<Series> items, ItemDataListener listener, ItemControlsDataListener controlsListener) {
        super(ctx, items);

        this.listener = listener;
        this.controlsListener = controlsListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_mobile_series_poster_item, viewGroup, false);
        this.context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Series series = this.getItems().get(position);

        // Uses the same "SERIES_STREAM_PREFS" key as the search list, so a series marked there
        // shows as a favourite here too.
        if (DataHelper.isFavorite(context, series.getId(), "SERIES_STREAM_PREFS")) {
            holder.favImage.setImageResource(R.drawable.ic_fav_selected);
        } else {
            holder.favImage.setImageResource(R.drawable.ic_favorite);
        }


        // Set again on every bind; the handler keeps this bind's series and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSeriesClick(series, position);
            }
        });

        // A null or empty poster path skips the network load and shows the default image;
        // otherwise the default also shows while loading and if the load fails.
        if (series.getPoster() != null && !series.getPoster().equals("")) {
            Picasso.with(context).load("http://media.example/api/" + series.getPoster())
                    .placeholder(R.drawable.default_poster).error(R.drawable.default_poster)
                    .into(holder.posterImage);
        } else {
            holder.posterImage.setImageResource(R.drawable.default_poster);
        }

        // Cleared first so a recycled tile never shows the previous item's rating when this one is
        // missing or unreadable.
        holder.ratingBar.setRating(0);
        if (series.getRating() != null && !series.getRating().equals("")) {
            // For example "8.4" becomes 4.2; a string Float.parseFloat rejects throws, the catch
            // ignores it and the bar stays at 0.
            try
            {
                // The bar shows half of the stored rating
                float rating = Float.parseFloat(series.getRating()) / 2.0f;
                holder.ratingBar.setRating(rating);
            } catch (Exception e) {

            }
        }


    }

    /**
     * Holds the tile's poster, favourite marker and rating bar, found once per inflated view.
     */
    public static class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ImageView posterImage;
        ImageView favImage;

        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.seriesPosterImageView);
            favImage = itemView.findViewById(R.id.favImageView);
            ratingBar = itemView.findViewById(R.id.rating);
        }
    }


}
