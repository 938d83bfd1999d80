/*
 * Holds typed references to the views of the single-VOD screen together with the
 * MobileSingleVodViewModel they show; the constructor takes each view already resolved and stores
 * it in a final field. Reading the view model and updating these views is left to a concrete
 * subclass through setViewModel, so nothing in this class writes to a view.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calroria.ferrari.viewmodel.MobileSingleVodViewModel;

/**
 * Abstract, with every view field final and marked non-null, so a subclass must supply all of them
 * when it is built.
 */
public abstract class ActivityMobileSingleVodBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtGenre;

    @NonNull
    public final TextView txtYear;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView txtDescription;

    /**
     * posterImage here corresponds to the series binding's thumbnailImage; the two screens name
     * their poster view differently.
     */
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtDirector;

    @NonNull
    public final FrameLayout slideView;

    @NonNull
    public final TextView txtCast;

    @NonNull
    public final FrameLayout toolbar;

    @Bindable
    protected MobileSingleVodViewModel viewModel;

    /**
     * _localFieldCount goes to the base class as the number of observables a subclass may track;
     * the view arguments follow this class's field order, which differs from the series binding,
     * for example txtTitle comes third here, so a caller must match this exact signature.
     */
    protected ActivityMobileSingleVodBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, AppBarLayout appBarLayout, ImageView favoriteImage,
                                             TextView txtTitle, CollapsingToolbarLayout collapsingToolbarLayout,
                                             CoordinatorLayout coordinatorLayout, TextView txtSubtitle, TextView txtGenre,
                                             TextView txtYear, FrameLayout layoutLoading, NestedScrollView nestedScrollView,
                                             TextView txtDescription, ImageView posterImage, RatingBar ratingBar,
                                             TextView txtRating, TextView txtDirector, FrameLayout slideView,
                                             TextView txtCast, FrameLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.favoriteImage = favoriteImage;
        this.txtTitle = txtTitle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.txtSubtitle = txtSubtitle;
        this.txtGenre = txtGenre;
        this.txtYear = txtYear;
        this.layoutLoading = layoutLoading;
        this.nestedScrollView = nestedScrollView;
        this.txtDescription = txtDescription;
        this.posterImage = posterImage;
        this.ratingBar = ratingBar;
        this.txtRating = txtRating;
        this.txtDirector = txtDirector;
        this.slideView = slideView;
        this.txtCast = txtCast;
        this.toolbar = toolbar;
    }

    /**
     * A null view model is accepted by the annotation; what the views show then depends on the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable MobileSingleVodViewModel viewModel);
}
