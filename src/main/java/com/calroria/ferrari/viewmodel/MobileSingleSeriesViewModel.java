/*
 * Series detail screen. loadSeries stores the series, and populateDetails fills the text bindings,
 * syncs the favorite icon and starts the poster load. It then sends two independent requests: VOD
 * data for genres and plot, and the season list. Episodes are fetched on demand with loadEpisodes
 * for a season id. Progress is turned off only when the VOD-data request completes. Results reach
 * the screen through the listener, which must be set before loadSeries.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodData;

import java.util.List;

public class MobileSingleSeriesViewModel extends BaseViewModel {

    public interface viewModelListener{
        void onDetailsStarted();
        void onSeasonsLoaded(List<Season> seasons);
        void onEpisodesLoaded(List<Episode> episodes);
    }

    private Series series;
    private viewModelListener listener;

    public ObservableFloat rating = new ObservableFloat(0);
    public ObservableField<String> ratingText = new ObservableField<>("");

    public ObservableField<String> titleText = new ObservableField<>("");

    public ObservableField<String> genresText = new ObservableField<>("");
    public ObservableField<String> plotText = new ObservableField<>("");

    /**
     * Starts with the default poster, so the image slot is filled before loadImage replaces it.
     * getContext() is valid here because the superclass constructor has already run.
     */
    public ObservableField<Drawable> posterImage = new ObservableField<>(getContext().getResources().getDrawable(R.drawable.default_poster));

    public MobileSingleSeriesViewModel(@NonNull Context context) {
        super(context);
    }

    public void setListener(viewModelListener listener){
        this.listener = listener;
    }

    public void loadSeries(Series series){
        this.series = series;
        populateDetails();
    }

    private void populateDetails() {
        // Returns without starting progress or notifying the listener when no series was given.
        if (series == null) {
            return;
        }

        setProgressVisible(true);
        checkFavorite(series.getId(), "SERIES_STREAM_PREFS");
        ratingText.set(series.getRating());
        // The rating is reset first, then parsed and halved. For example, "8.4" becomes 4.2, while
        // an empty or unparseable value leaves 0. ratingText always shows the raw string.
        rating.set(0.0f);
        if (series.getRating() != null && !series.getRating().equals("")) {
            try {
                float val = Float.parseFloat (series.getRating());
                rating.set(val / 2);
            } catch (Exception ex) {
            }
        }
        titleText.set(series.getName().toUpperCase());
        Log.e("###### POSTER ", "http://media-server.example/api/" + series.getPoster());
        loadImage("http://media-server.example/api/" + series.getPoster(), posterImage, R.drawable.default_poster);

        loadVodData();
        loadSeasons(series.getId());


        // Called right after the requests are sent, before any response has arrived.
        listener.onDetailsStarted();
    }

    private void loadVodData() {
        // Uses the "en" entry of the series' language-to-TMDB-id map.
        App.getInstance().getApiFactory().getVodData(series.getLanguagesTmdbIdMap().get("en"), new ApiListener() {
            @Override
            public void onGetVodData(VodData vodData) {
                genresText.set(vodData.getAllGenres());
                plotText.set(vodData.getPlot());
            }
            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Errors are swallowed, so on failure the listener never receives a season list.
     */
    public void loadSeasons(String seriesId){
        App.getInstance().getApiFactory().getSeriesSeasons(seriesId, new ApiListener() {
            @Override
            public void onGetSeriesSeasons(List<Season> seasons) {
                listener.onSeasonsLoaded(seasons);
            }
            @Override
            public void onError(CalroriaException error) { }
        });
    }

    /**
     * Same as loadSeasons: a failed request leaves the episode list untouched.
     */
    public void loadEpisodes(String seasonId){
        App.getInstance().getApiFactory().getSeasonEpisodes(seasonId, new ApiListener() {
            @Override
            public void onGetSeasonEpisodes(List<Episode> episodes) {
                listener.onEpisodesLoaded(episodes);
            }
            @Override
            public void onError(CalroriaException error) { }
        });
    }

    public void onBackClick(View v) {
        finishActivity();
    }
    public void onFavoriteClick(View v) {
        // Uses the same preference key as checkFavorite, so the toggle and the initial icon read
        // the same stored set.
        toggleFavorite(series.getId(), "SERIES_STREAM_PREFS");
    }

}
