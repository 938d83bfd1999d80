/*
 * Base class for the screen view models, holding the Context and the bindable fields that every
 * screen shares. Subclasses call its helpers to show or hide the progress indicator, load a remote
 * image into an observable drawable through Picasso, and open PlayerActivity for a stream. The
 * favorite helpers read and flip the stored state through DataHelper and keep favoriteIcon in step
 * with it. It extends java.util.Observable rather than the data-binding BaseObservable, so the UI
 * is updated through the Observable* fields and not through notifyObservers.
 */
package com.calroria.ferrari.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.view.activity.PlayerActivity;
import com.player.framework.CalroriaPlayerApp;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Observable;

public class BaseViewModel extends Observable {

    /**
     * May be an Activity or any other Context, which is why getActivity can return null.
     */
    private Context context;

    public static final int colorRed = Color.parseColor("#B31818");
    public static final int colorGreen = Color.parseColor("#1D7222");
    public static final int colorBlue = Color.parseColor("#2256AF");

    /**
     * Starts as GONE, and setProgressVisible only ever switches it between VISIBLE and GONE, never
     * INVISIBLE.
     */
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableField<Drawable> favoriteIcon = new ObservableField<>();
    public ObservableInt buttonVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Every instance starts with the blue accent from the constants above.
     */
    public ObservableInt accentColor = new ObservableInt(colorBlue);

    private CalroriaPlayerApp app;
    // Picasso holds its target weakly, so the view model keeps the last one until it is called.
    private Target imageTarget;

    public BaseViewModel(@NonNull Context context) {
        this.context = context;
        app = App.getInstance();
    }
    public final void setProgressVisible(boolean progressVisible){
        progressVisibility.set(progressVisible ? View.VISIBLE : View.GONE);
    }

    public final Context getContext() {
        return context;
    }
    /**
     * Returns null when the context is not an Activity, for example an application context, so
     * every caller must check first, as finishActivity does.
     */
    public final Activity getActivity(){
        return context instanceof Activity ? (Activity) context : null;
    }
    public final void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }
    /**
     * A null, empty or whitespace-only url never reaches Picasso; the placeholder is set at once.
     * Otherwise the loaded bitmap or the fallback is written into target when Picasso calls back.
     * Each call replaces imageTarget, so only the latest request keeps its Target referenced.
     */
    public void loadImage(String url, final ObservableField<Drawable> target, final int placeholderRes) {
        if (url != null && !url.trim().equals("")) {
            Picasso.with(getContext()).load(url)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(imageTarget = new Target() {
                                      @Override
                                      public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                          // Wrapping the bitmap with the context's Resources gives
                                          // the drawable the screen density.
                                          target.set(new BitmapDrawable(getContext().getResources(), bitmap));
                                      }
                                      @Override
                                      public void onBitmapFailed(Drawable errorDrawable) {
                                          // On failure the same resource used as placeholder and
                                          // error image is set, so target always ends up holding a
                                          // drawable.
                                          target.set(getContext().getResources().getDrawable(placeholderRes));
                                      }
                                      @Override
                                      public void onPrepareLoad(Drawable placeHolderDrawable) {
                                      }
                    });
        } else {
            target.set(getContext().getResources().getDrawable(placeholderRes));
        }
    }

    //Favorites
    public final boolean toggleFavorite(String id, String itemPrefs) {
        boolean wasFavorite = DataHelper.isFavorite(context, id, itemPrefs);
        DataHelper.toggleFavorite(getContext(), id, itemPrefs);
        updateFavoriteIcon(!wasFavorite);
        return !wasFavorite;
    }
    /**
     * Read-only: the stored state is not changed, only the icon is brought in line with it.
     */
    public final boolean checkFavorite(String id, String itemPrefs) {
        boolean result = DataHelper.isFavorite(context, id, itemPrefs);
        updateFavoriteIcon(result);
        return result;
    }
    private void updateFavoriteIcon(boolean isFavorite) {
        if(isFavorite)
            favoriteIcon.set(getContext().getResources().getDrawable(R.drawable.ic_fav_selected));
        else
            favoriteIcon.set(getContext().getResources().getDrawable(R.drawable.ic_fav));
    }

    /**
     * A null stream is ignored, and exitMode is passed to PlayerActivity unchanged.
     */
    public void playStream(BaseStream stream, int exitMode) {
        if (stream == null)
            return;
        PlayerActivity.start(getContext(), stream, exitMode);
    }

    public void playVodStream(VodStream stream, int exitMode) {
        if (stream == null)
            return;
        PlayerActivity.start(getContext(), stream, exitMode);
    }

}
