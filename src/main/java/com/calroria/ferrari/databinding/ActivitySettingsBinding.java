/*
 * Declares the settings screen's binding base. It holds final references to the screen's buttons,
 * text views, radio buttons and their group, three layouts, a scroll view, a close image, an input
 * field with its TextInputLayout and a loading indicator, plus the SettingsViewModel the layout
 * reads. A subclass builds it by passing every view to the protected constructor in one fixed
 * order and implements setViewModel, which is how screen code hands in the view model. The view
 * fields are public and final, so callers can use them directly but cannot replace them after
 * construction.
 */
package com.calroria.ferrari.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.calroria.ferrari.viewmodel.SettingsViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TextView messageTextBox;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final RadioButton radioArab;

    @NonNull
    public final RadioButton radioChinese;

    @NonNull
    public final RadioButton radioEnglish;

    @NonNull
    public final RadioButton radioFrench;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioNederlands;

    @NonNull
    public final RadioButton radioPotugal;

    @NonNull
    public final RadioButton radioSpanish;

    @NonNull
    public final RadioButton radioVietnam;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * The 28 view parameters are positional and many share a type (seven Buttons, eight
     * RadioButtons, four TextViews, three RelativeLayouts). A subclass that swaps two arguments of
     * the same type still compiles but wires the wrong view to a field.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText, RelativeLayout topLayout, Button firstButton, ScrollView scrollView,
        Button secondButton, ImageView closeImageView, Button thirdButton, Button fourthButton,
        RelativeLayout bottomLayout, TextView firstTextView, TextView secondTextView,
        AVLoadingIndicatorView loadingIndicator, RelativeLayout loadingLayout,
        TextView messageTextBox, Button fifthButton, RadioButton radioArab,
        RadioButton radioChinese, RadioButton radioEnglish,
        RadioButton radioFrench, RadioGroup radioGroup, RadioButton radioNederlands,
        RadioButton radioPotugal, RadioButton radioSpanish,
        RadioButton radioVietnam, TextView fourthTextView, Button sixthButton,
        Button seventhButton, TextInputLayout inputLayout) {
        // _localFieldCount goes to ViewDataBinding to size its observable listener slots, which
        // the subclass registers by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.topLayout = topLayout;
        this.firstButton = firstButton;
        this.scrollView = scrollView;
        this.secondButton = secondButton;
        this.closeImageView = closeImageView;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.bottomLayout = bottomLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.loadingIndicator = loadingIndicator;
        this.loadingLayout = loadingLayout;
        this.messageTextBox = messageTextBox;
        this.fifthButton = fifthButton;
        this.radioArab = radioArab;
        this.radioChinese = radioChinese;
        this.radioEnglish = radioEnglish;
        this.radioFrench = radioFrench;
        this.radioGroup = radioGroup;
        this.radioNederlands = radioNederlands;
        this.radioPotugal = radioPotugal;
        this.radioSpanish = radioSpanish;
        this.radioVietnam = radioVietnam;
        this.fourthTextView = fourthTextView;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.inputLayout = inputLayout;
    }

    /**
     * Declared abstract so code holding this base type can hand in the view model; the subclass
     * implementation decides whether and how the views are refreshed.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
