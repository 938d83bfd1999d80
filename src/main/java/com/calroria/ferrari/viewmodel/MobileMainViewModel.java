/*
 * Main-screen bindings: an overlay whose visibility can be toggled, a toolbar title that starts as
 * the app name, and a logout action that calls App.killApp().
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;

public class MobileMainViewModel extends BaseViewModel {

    public ObservableInt overlayVisibility = new ObservableInt(View.GONE);
    /**
     * Calling getContext() in a field initializer works because the BaseViewModel constructor sets
     * the context before subclass fields are initialized.
     */
    public ObservableField<String> toolbarTitle = new ObservableField<>(getContext().getString(R.string.app_name));
    //TODO: check if we need this
    private static int cachedIndex = -1;
    private static int cachedPosition = -1;
    private static int cachedOffset = -1;

    public MobileMainViewModel(Context context) {
        super(context);
    }

    public void showOverlay() {
        overlayVisibility.set(View.VISIBLE);
    }

    public void hideOverlay(View v) {
        overlayVisibility.set(View.GONE);
    }

    public void onLogoutClick(View v){
        App.killApp();
    }

}
