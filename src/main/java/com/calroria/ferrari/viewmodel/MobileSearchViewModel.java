/*
 * Holds only the Context passed to its constructor and exposes no bindable fields or actions.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

public class MobileSearchViewModel extends BaseObservable {

    private Context context;

    public MobileSearchViewModel(Context context) {
        this.context = context;
    }

}
