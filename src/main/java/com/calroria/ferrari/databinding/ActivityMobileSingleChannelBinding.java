/*
 * Declares the single-channel screen's sixteen views as public final fields plus a bindable
 * MobileSingleChannelViewModel. A subclass finds the views, passes them to the constructor in
 * parameter order, and implements setViewModel.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel;

public abstract class ActivityMobileSingleChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView dateTextView;

  /**
   * The subclass binds this container's visibility to the view model's progressVisibility.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView epgDaysRecyclerView;

  @NonNull
  public final RecyclerView epgItemsRecyclerView;

  @NonNull
  public final TextView emptyEpgTextView;

  /**
   * The subclass toggles this container with epgVisibility and emptyEpgTextView separately with
   * emptyEpgVisibility, so each can be shown or hidden on its own.
   */
  @NonNull
  public final LinearLayout epgLayout;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView posterImageView;

  /**
   * Typed as a FrameLayout, so whatever view the layout gives this id must be a FrameLayout or the
   * subclass cast of bindings[13] fails.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final FrameLayout slideView;

  /**
   * The layout's single variable; the subclass reports changes to it with
   * notifyPropertyChanged(1).
   */
  @Bindable
  protected MobileSingleChannelViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations, and views are matched by
   * position. Adding or moving one means matching the subclass call argument by argument. For
   * example, swapping the two TextView arguments titleTextView and timeTextView still
   * compiles, but the text then shows in the wrong view.
   */
  protected ActivityMobileSingleChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, ImageView favoriteImageView,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      TextView titleTextView, TextView timeTextView, RecyclerView epgDaysRecyclerView,
      RecyclerView epgItemsRecyclerView, LinearLayout epgLayout, FrameLayout loadingLayout,
      NestedScrollView nestedScrollView, TextView emptyEpgTextView, ImageView posterImageView,
      FrameLayout slideView, TextView dateTextView, FrameLayout toolbar) {
    // _localFieldCount sets how many observable slots ViewDataBinding tracks for this binding; the
    // subclass passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.favoriteImageView = favoriteImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.titleTextView = titleTextView;
    this.timeTextView = timeTextView;
    this.epgDaysRecyclerView = epgDaysRecyclerView;
    this.epgItemsRecyclerView = epgItemsRecyclerView;
    this.epgLayout = epgLayout;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.emptyEpgTextView = emptyEpgTextView;
    this.posterImageView = posterImageView;
    this.slideView = slideView;
    this.dateTextView = dateTextView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MobileSingleChannelViewModel viewModel);
}
