/*
 * Declares the search layout's close button, result list and search field as public final views,
 * plus a bindable MobileSearchViewModel. A subclass passes the views in through the constructor
 * and implements setViewModel.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.viewmodel.MobileSearchViewModel;

public abstract class ActivityMobileSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText txtSearch;

  @Bindable
  protected MobileSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots handed to ViewDataBinding.
   */
  protected ActivityMobileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RecyclerView recyclerView, EditText txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.txtSearch = txtSearch;
  }

  public abstract void setViewModel(@Nullable MobileSearchViewModel viewModel);
}
