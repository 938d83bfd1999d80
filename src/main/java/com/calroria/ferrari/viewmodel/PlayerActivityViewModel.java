/*
 * Holds bindable state for the player screen: loading and error views start hidden, the channel
 * logo starts as a default drawable, and the text fields and progress start empty or zero. No
 * method here changes them, so the owning screen sets them directly.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.R;

public class PlayerActivityViewModel extends BaseViewModel {

    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public ObservableField<Drawable> channelLogo = new ObservableField<>(getContext().getResources().getDrawable(R.drawable.default_channel_svg));
    public ObservableField<String> channelName = new ObservableField<>("");
    public ObservableField<String> currentProgram = new ObservableField<>("");
    public ObservableField<String> nextProgram = new ObservableField<>("");
    public ObservableField<String> programTime = new ObservableField<>("");
    public ObservableFloat progress = new ObservableFloat(0);


    public PlayerActivityViewModel(Context context) {
        super(context);
    }

}
