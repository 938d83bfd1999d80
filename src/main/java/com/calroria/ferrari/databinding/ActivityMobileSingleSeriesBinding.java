/*
 * Holds typed references to the views of the single-series screen together with the
 * MobileSingleSeriesViewModel they display, so screen code can reach each view through a final
 * field instead of searching the hierarchy. The constructor receives every view already resolved
 * and stores it once; nothing here reads the view model or writes to any view. A concrete subclass
 * must supply setViewModel and the logic that copies view-model values into these views.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel;

/**
 * Abstract because the view-model setter and the bind step are left to a subclass; every view
 * field is final and marked non-null, so each one must be passed in at construction.
 */
public abstract class ActivityMobileSingleSeriesBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout layoutSeasons;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final RecyclerView seasonChaptersRecyclerView;

    @NonNull
    public final RecyclerView seasonsRecyclerView;

    @NonNull
    public final TextView txtOverview;

    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView txtSeasons;

    @Bindable
    protected MobileSingleSeriesViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observables a subclass may watch at once; the
     * remaining arguments are views given in the same order as the fields they fill.
     */
    protected ActivityMobileSingleSeriesBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, AppBarLayout appBarLayout, ImageView favoriteImage,
                                                CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
                                                TextView txtTitle, LinearLayout layoutSeasons, FrameLayout layoutLoading,
                                                NestedScrollView nestedScrollView, TextView txtSubtitle, ImageView thumbnailImage,
                                                RatingBar ratingBar, TextView txtRating, RecyclerView seasonChaptersRecyclerView,
                                                RecyclerView seasonsRecyclerView, TextView txtOverview, FrameLayout toolbar,
                                                TextView txtSeasons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.favoriteImage = favoriteImage;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.txtTitle = txtTitle;
        this.layoutSeasons = layoutSeasons;
        this.layoutLoading = layoutLoading;
        this.nestedScrollView = nestedScrollView;
        this.txtSubtitle = txtSubtitle;
        this.thumbnailImage = thumbnailImage;
        this.ratingBar = ratingBar;
        this.txtRating = txtRating;
        this.seasonChaptersRecyclerView = seasonChaptersRecyclerView;
        this.seasonsRecyclerView = seasonsRecyclerView;
        this.txtOverview = txtOverview;
        this.toolbar = toolbar;
        this.txtSeasons = txtSeasons;
    }

    /**
     * A null view model is allowed by the annotation; what the views show then depends on the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable MobileSingleSeriesViewModel viewModel);
}
