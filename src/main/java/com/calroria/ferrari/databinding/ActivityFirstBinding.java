/*
 * Binds the first activity's layout. It holds non-null references to the layout's root, image,
 * loading indicator, three label/input/button groups, a fourth button and label, and a button
 * container, plus the bindable FirstViewModel. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and assigns each view exactly once. A concrete subclass
 * supplies setViewModel.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.calroria.ferrari.viewmodel.FirstViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityFirstBinding extends ViewDataBinding {
  /**
   * Loading indicator view from the AVLoadingIndicatorView library.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout updateButtonContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextView thirdTextView;

  @Bindable
  protected FirstViewModel viewModel;

  /**
   * The parameters do not follow the field order, so views must be passed in this signature's
   * order (rootLayout first, then imageView, firstTextView and avi). Views of the same type, such
   * as the buttons or edit texts, could be swapped without a compile error.
   */
  protected ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView imageView, TextView firstTextView,
      AVLoadingIndicatorView avi, Button firstButton, EditText firstEditText,
      TextInputLayout firstInputLayout, Button secondButton, EditText secondEditText,
      TextInputLayout secondInputLayout, TextView secondTextView, EditText thirdEditText,
      TextInputLayout thirdInputLayout, TextView thirdTextView, LinearLayout updateButtonContainer,
      Button thirdButton, Button fourthButton, TextView fourthTextView) {
    // ViewDataBinding receives the binding component, the root view and the count of observed
    // local fields; this class stores none of them itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.firstButton = firstButton;
    this.firstEditText = firstEditText;
    this.firstInputLayout = firstInputLayout;
    this.firstTextView = firstTextView;
    this.fourthButton = fourthButton;
    this.fourthTextView = fourthTextView;
    this.imageView = imageView;
    this.updateButtonContainer = updateButtonContainer;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondTextView = secondTextView;
    this.thirdButton = thirdButton;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setViewModel(@Nullable FirstViewModel viewModel);
}
