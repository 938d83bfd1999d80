/*
 * Holds the bindable detail fields for one VOD item and fills them when a stream is set. setStream
 * stores the stream and runs populateDetails, which shows progress, checks the favorite state,
 * fills rating, stars, title, release date and poster from the stream, then asks the app's API
 * factory for more data. The callback fills genres, plot, cast and director and passes the data to
 * the listener, and onComplete hides progress. The click handlers all work on the stored stream,
 * so setStream must be called before any of them.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.VodData;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;

public class MobileSingleVodViewModel extends BaseViewModel {

    public ObservableFloat ratingStars = new ObservableFloat(0);
    public ObservableField<String> rating = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> genres = new ObservableField<>("");
    public ObservableField<String> releaseDate = new ObservableField<>("");
    public ObservableField<String> year = new ObservableField<>("");
    public ObservableField<String> plot = new ObservableField<>("");
    public ObservableField<String> cast = new ObservableField<>("");
    public ObservableField<String> director = new ObservableField<>("");

    /**
     * Field initializers run after super(context) returns, so getContext() here already has the
     * constructor's context.
     */
    public ObservableField<Drawable> poster = new ObservableField<>(getContext().getResources().getDrawable(R.drawable.default_poster));
    private VodStream stream;
    private viewModelListener listener;

    public interface viewModelListener{
        void onVodDataLoaded(VodData vodData);
    }

    public MobileSingleVodViewModel(@NonNull Context context) {
        super(context);
    }

    public void setListener(viewModelListener listener) {
        this.listener = listener;
    }

    /**
     * Each call refills every field from the new stream, so one view model can be reused for
     * another stream.
     */
    public void setStream(VodStream stream){
        this.stream = stream;
        populateDetails();
    }

    private void populateDetails() {
        if (stream == null)
            return;
        setProgressVisible(true);
        checkFavorite(stream.getId(), "VOD_STREAM_PREFS");
        rating.set(stream.getRating());
        // Stars are reset first so a previous stream's value does not stay when the new rating is
        // missing or not a number.
        ratingStars.set(0);
        if ( stream.getRating() != null && !stream.getRating().equals("")) {
            try {
                float rate = Float.parseFloat(stream.getRating());
                // The parsed rating is halved for the star widget, so a rating of "7.4" gives 3.7
                // stars.
                ratingStars.set(rate/2);
            }
            catch (Exception e){
                // rating is not a number; stars stay at zero
            }
        }
        titleText.set(stream.getName().toUpperCase());
        releaseDate.set(stream.getReleaseDate());
        // A null or empty poster resets the drawable to the default, so an image from an earlier
        // stream is not left on screen.
        if ( stream.getPoster() != null && !stream.getPoster().equals(""))
            loadImage(stream.getPoster(), poster, R.drawable.default_poster);
        else
            poster.set(getContext().getResources().getDrawable(R.drawable.default_poster));

        // The lookup key is the stream's "en" TMDB id; if the map has no "en" entry, Map.get
        // returns null and null is passed on.
        App.getInstance().getApiFactory().getVodData(stream.getLanguagesTmdbIdMap().get("en"), new ApiListener() {
            @Override
            public void onGetVodData(VodData vodData) {
                genres.set(vodData.getAllGenres());
                plot.set(vodData.getPlot());
                cast.set(vodData.getAllCast());
                director.set(vodData.getDirector());
                // The listener is called without a null check, so setListener must be called
                // before this data can arrive.
                listener.onVodDataLoaded(vodData);
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    public void onBackClick(View view){
        finishActivity();
    }

    public void onFavoriteClick(View view){
        // Favorites, like history in onPlayClick, use the "VOD_STREAM_PREFS" key. These handlers
        // need setStream to have been called.
        toggleFavorite(stream.getId(), "VOD_STREAM_PREFS");
    }

    public void onPlayClick(View view){
        playVodStream(stream, 1);
        // History is recorded under the same "VOD_STREAM_PREFS" key after playback is started.
        DataHelper.addHistory(getContext(), stream.getId(), "VOD_STREAM_PREFS");
    }

    public void onCloseClick(View view){

    }

    public void onShareClick(View view){

    }
}
