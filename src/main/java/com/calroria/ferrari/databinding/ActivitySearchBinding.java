/*
 * Declares the search screen's binding base. It keeps final references to five views, passed in
 * once by a subclass constructor, and a SearchViewModel that the layout can read. The views are
 * public so screen code can reach them directly, while viewModel is protected and marked
 * @Bindable.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.calroria.ferrari.viewmodel.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final GridView channelsGrid;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextInputLayout textInputLayout;

    @Bindable
    protected SearchViewModel viewModel;

    /**
     * _localFieldCount sizes ViewDataBinding's observable listener slots; the views arrive by
     * position and are stored as given.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, GridView channelsGrid, ImageView closeImage, EditText searchEdit,
        TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.channelsGrid = channelsGrid;
        this.closeImage = closeImage;
        this.searchEdit = searchEdit;
        this.textInputLayout = textInputLayout;
    }

}
