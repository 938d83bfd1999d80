/*
 * Declares the view references and the view-model slot for the player screen, and leaves it to the
 * concrete subclass to carry the model's values to the views through setViewModel. Every view
 * field is final and filled once by the constructor, so the subclass must find each view and pass
 * it in this exact parameter order. mViewModel stays null until setViewModel is called.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.calroria.ferrari.viewmodel.PlayerActivityViewModel;
import com.player.framework.view.legendview.LegendView;

/**
 * Binding for the player layout. playerContainer is the root, which the activity puts the media
 * view into; mboundView1 shows the current programme and mboundView2 the channel name.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final View channelInfoSeparator;

  @NonNull
  public final ImageView currentChannel;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView programRemainTime;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LegendView legendListView;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @Bindable
  protected PlayerActivityViewModel mViewModel;

  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loadingLayout, View channelInfoSeparator, ImageView currentChannel,
      TextView mboundView2, TextView mboundView1, FrameLayout playerContainer, TextView textView2,
      TextView programRemainTime, ImageView errorImageView, LegendView legendListView,
      RoundCornerProgressBar progressBar) {
    // _localFieldCount tells ViewDataBinding how many observable values the subclass tracks, which
    // sizes its per-field listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.channelInfoSeparator = channelInfoSeparator;
    this.currentChannel = currentChannel;
    this.mboundView2 = mboundView2;
    this.mboundView1 = mboundView1;
    this.playerContainer = playerContainer;
    this.textView2 = textView2;
    this.programRemainTime = programRemainTime;
    this.errorImageView = errorImageView;
    this.legendListView = legendListView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable PlayerActivityViewModel viewModel);
}
