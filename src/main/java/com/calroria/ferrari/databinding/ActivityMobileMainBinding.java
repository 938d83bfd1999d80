/*
 * Declares the view fields and the view-model setter for the mobile main layout. A concrete
 * subclass passes the views to the constructor, which stores each once in a final field, and
 * supplies setViewModel.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.calroria.ferrari.viewmodel.MobileMainViewModel;

public abstract class ActivityMobileMainBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView navigationList;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView exitMessageTextView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MobileMainViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass will use and goes straight to
   * ViewDataBinding; the views are stored exactly as passed.
   */
  protected ActivityMobileMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView navigationList, Button leftButton, DrawerLayout drawerLayout,
      Button rightButton, TextView exitMessageTextView, FrameLayout contentFrame,
      BottomNavigationView bottomNavigation, NavigationView navigationView,
      RelativeLayout mainContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationList = navigationList;
    this.leftButton = leftButton;
    this.drawerLayout = drawerLayout;
    this.rightButton = rightButton;
    this.exitMessageTextView = exitMessageTextView;
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
    this.navigationView = navigationView;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the model and registering for its changes belong to the concrete
   * binding; the argument may be null.
   */
  public abstract void setViewModel(@Nullable MobileMainViewModel viewModel);
}
