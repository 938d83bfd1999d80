/*
 * Binds one FirstViewModel to the first activity's views: the model's observable fields drive
 * texts, visibilities, one background and one enabled flag, and its click handlers and text
 * watchers are attached to the buttons and edit fields. Each observable the model exposes gets a
 * numbered slot, and a change reported on a slot makes onFieldChange set that slot's bit in
 * mDirtyFlags so a rebind is requested. executeBindings then takes the bits under the lock,
 * re-reads only the marked values and writes only the views that depend on them. setViewModel and
 * invalidateAll set bits that every block's mask contains, so the whole layout is rewritten on the
 * next pass.
 */
package com.calroria.ferrari.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calroria.ferrari.R;
import com.calroria.ferrari.viewmodel.FirstViewModel;

/**
 * Views reached through the parent class arrive through the super call in the constructor; the
 * five mboundView fields hold views that only this class writes to.
 */
public class ActivityFirstBindingImpl extends ActivityFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views land at indices 20 to 22 of the bindings array by their ids; the
        // constructor casts them into the parent but clears no tag on them, unlike the views at 0
        // to 19.
        sViewsWithIds.put(R.id.first_activity_layout, 20);
        sViewsWithIds.put(R.id.imageView, 21);
        sViewsWithIds.put(R.id.updateButtonContainer, 22);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView17 to 19 have no field in the parent class: 17 shows the subtitle, 18 the error
     * message with its background and visibility, 19 the version label.
     */
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final LinearLayout mboundView3;
    // listeners
    private ActivityFirstBindingImpl.OnClickListenerImpl mClickListenerImpl;
    /**
     * Listener instances are created on the first pass that has a model and are reused on later
     * passes, each repointed at the current model through setValue.
     */
    private ActivityFirstBindingImpl.OnClickListenerImpl1 mClickListenerImpl1;
    private ActivityFirstBindingImpl.OnClickListenerImpl2 mClickListenerImpl2;
    private ActivityFirstBindingImpl.OnClickListenerImpl3 mClickListenerImpl3;

    public ActivityFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 23 views, indexed 0 to 22; the
        // private constructor below reads every one of those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the only way in is through the public constructor, which builds the bindings
     * array first.
     */
    private ActivityFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots, 0 to 17, matching the cases in onFieldChange; the
        // array indices passed here must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 18
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Each view found through its tag has that tag cleared once it sits in the array.
        this.firstTextView.setTag(null);
        this.avi.setTag(null);
        // Index 0 is the FrameLayout at the top of the layout, kept here only to clear its tag.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.firstButton.setTag(null);
        this.firstEditText.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondButton.setTag(null);
        this.secondEditText.setTag(null);
        this.secondInputLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdEditText.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.thirdTextView.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views receive their starting values even if no model is
        // ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x40000 (bit 18); every mask in executeBindings includes it, so
     * the next pass rewrites every view whatever other bits were pending. mDirtyFlags starts with
     * all bits set, and this call in the constructor narrows it to this single bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use; any set bit means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is handled; any other id leaves state untouched and
        // returns false, so the caller can tell the value was not taken.
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.FirstViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.FirstViewModel ViewModel) {
        // Slot 16 listens to the model object itself, so a later whole-object change on it lands
        // in onChangeViewModel; registering the new model also drops the listener on the previous
        // one.
        updateRegistration(16, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is in every block's mask, so a new model, or null, makes the next pass
            // re-read every value and rewrite every view.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that its variable with id 1 changed, before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n, for example slot 12 (updateLaterText) to 0x1000 and slot 16 (the
     * model) to 0x10000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for its slot. Unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageBackground((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelErrorContainerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelUpdateMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSubscribeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelVersionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUpdateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelUpdateLaterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelRetryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelCodeInputVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelStatusMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                // The model's own slot sits between the field slots, so the field numbering skips
                // 16 and subtitle takes 17.
                return onChangeViewModel((com.calroria.ferrari.viewmodel.FirstViewModel) object, fieldId);
            case 17 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows one pattern: only fieldId 0, the whole-value change these observables
     * report, sets the slot's bit and returns true; any other field id returns false and no rebind
     * follows. Example: messageBackground.set(...) arrives as slot 0 with fieldId 0 and sets 0x1.
     */
    private boolean onChangeViewModelMessageBackground(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelMessageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorContainerVisibility(androidx.databinding.ObservableInt ViewModelErrorContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableInt ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelUpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeVisibility(androidx.databinding.ObservableInt ViewModelSubscribeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateVisibility(androidx.databinding.ObservableInt ViewModelUpdateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateLaterText(androidx.databinding.ObservableField<java.lang.String> ViewModelUpdateLaterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryVisibility(androidx.databinding.ObservableInt ViewModelRetryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeInputVisibility(androidx.databinding.ObservableInt ViewModelCodeInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets the same bit as setViewModel, so every value,
     * listener and watcher is re-read on the next pass.
     */
    private boolean onChangeViewModel(com.calroria.ferrari.viewmodel.FirstViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass the library schedules after requestRebind; it reads the model through one
     * local and writes views only for bits that are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets fresh bits for the following pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads below go through this one local, so a single pass uses a single model
        // throughout.
        FirstViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when the model or one of its fields is null:
        // null text and background, false for enabled, and 0 for every visibility, which is
        // View.VISIBLE.
        ColorDrawable viewModelMessageBackgroundGet = null;
        int viewModelProgressVisibilityInt = 0;
        int viewModelErrorContainerVisibilityInt = 0;
        int viewModelErrorVisibilityInt = 0;
        boolean viewModelEnabledBoolean = false;
        int viewModelContentVisibilityInt = 0;
        String viewModelErrorMessageGet = null;
        String viewModelMessageGet = null;
        String viewModelUpdateMessageGet = null;
        int viewModelSubscribeVisibilityInt = 0;
        String viewModelVersionLabelGet = null;
        int viewModelUpdateVisibilityInt = 0;
        String viewModelUpdateLaterTextGet = null;
        int viewModelRetryVisibilityInt = 0;
        int viewModelCodeInputVisibilityInt = 0;
        String viewModelStatusMessageGet = null;
        String viewModelSubtitleGet = null;
        TextWatcher viewModelCodeWatcher = null;
        TextWatcher viewModelLowerBoundWatcher = null;
        TextWatcher viewModelUpperBoundWatcher = null;
        ActivityFirstBindingImpl.OnClickListenerImpl viewModelRetryAndroidViewViewOnClickListenerImpl = null;
        ActivityFirstBindingImpl.OnClickListenerImpl1 viewModelCheckAndroidViewViewOnClickListenerImpl = null;
        ActivityFirstBindingImpl.OnClickListenerImpl2 viewModelPrimaryAndroidViewViewOnClickListenerImpl = null;
        ActivityFirstBindingImpl.OnClickListenerImpl3 viewModelLaterAndroidViewViewOnClickListenerImpl = null;

        // 0x7ffff covers bits 0 to 18, every bit this class sets; with none of them set all reads
        // are skipped, and the writes below, which test the same bits, are skipped too.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each block's mask is its own slot bit plus 0x10000 (model) and 0x40000 (full
            // rebind). Trace: if only messageBackground changed, dirtyFlags is 0x1, and 0x1 &
            // 0x50001 is nonzero so this block runs, while 0x1 & 0x50002 is zero so the progress
            // block is skipped.
            if ((dirtyFlags & 0x50001L) != 0) {
                ObservableField<ColorDrawable> viewModelMessageBackground = null;
                if (viewModel != null) {
                    // read viewModel.messageBackground
                    viewModelMessageBackground = viewModel.messageBackground;
                }
                // Registers on whichever instance the model holds right now, so replacing the
                // ObservableField object on the model is still followed; passing null when the
                // model is null drops the earlier listener for slot 0.
                updateRegistration(0, viewModelMessageBackground);
                if (viewModelMessageBackground != null) {
                    // read viewModel.messageBackground.get()
                    viewModelMessageBackgroundGet = viewModelMessageBackground.get();
                }
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                ObservableInt viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(1, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityInt = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                ObservableInt viewModelErrorContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorContainerVisibility
                    viewModelErrorContainerVisibility = viewModel.errorContainerVisibility;
                }
                updateRegistration(2, viewModelErrorContainerVisibility);
                if (viewModelErrorContainerVisibility != null) {
                    // read viewModel.errorContainerVisibility.get()
                    viewModelErrorContainerVisibilityInt = viewModelErrorContainerVisibility.get();
                }
            }
            // Listeners and watchers are fetched only when the model itself changed or everything
            // was invalidated, never on a field change; with a null model this block is skipped
            // and the locals stay null.
            if ((dirtyFlags & 0x50000L) != 0 && viewModel != null) {
                // The three watcher methods are called again on each such pass, and whatever they
                // return is handed to setTextWatcher, which swaps out the watcher attached on the
                // previous pass.
                viewModelCodeWatcher = viewModel.codeWatcher();
                // read viewModel::onRetryClick
                viewModelRetryAndroidViewViewOnClickListenerImpl = (((mClickListenerImpl == null) ? (mClickListenerImpl = new ActivityFirstBindingImpl.OnClickListenerImpl()) : mClickListenerImpl).setValue(viewModel));
                // read viewModel::onCheckClick
                viewModelCheckAndroidViewViewOnClickListenerImpl = (((mClickListenerImpl1 == null) ? (mClickListenerImpl1 = new ActivityFirstBindingImpl.OnClickListenerImpl1()) : mClickListenerImpl1).setValue(viewModel));
                // read viewModel::onPrimaryClick
                viewModelPrimaryAndroidViewViewOnClickListenerImpl = (((mClickListenerImpl2 == null) ? (mClickListenerImpl2 = new ActivityFirstBindingImpl.OnClickListenerImpl2()) : mClickListenerImpl2).setValue(viewModel));
                viewModelUpperBoundWatcher = viewModel.upperBoundWatcher();
                // read viewModel::onLaterClick
                viewModelLaterAndroidViewViewOnClickListenerImpl = (((mClickListenerImpl3 == null) ? (mClickListenerImpl3 = new ActivityFirstBindingImpl.OnClickListenerImpl3()) : mClickListenerImpl3).setValue(viewModel));
                viewModelLowerBoundWatcher = viewModel.lowerBoundWatcher();
            }
            if ((dirtyFlags & 0x50008L) != 0) {
                ObservableInt viewModelErrorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                updateRegistration(3, viewModelErrorVisibility);
                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.get()
                    viewModelErrorVisibilityInt = viewModelErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(4, viewModelEnabled);
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledBoolean = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x50020L) != 0) {
                ObservableInt viewModelContentVisibility = null;
                if (viewModel != null) {
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.contentVisibility;
                }
                updateRegistration(5, viewModelContentVisibility);
                if (viewModelContentVisibility != null) {
                    // read viewModel.contentVisibility.get()
                    viewModelContentVisibilityInt = viewModelContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x50040L) != 0) {
                ObservableField<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(6, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x50080L) != 0) {
                ObservableField<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateRegistration(7, viewModelMessage);
                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x50100L) != 0) {
                ObservableField<String> viewModelUpdateMessage = null;
                if (viewModel != null) {
                    // read viewModel.updateMessage
                    viewModelUpdateMessage = viewModel.updateMessage;
                }
                updateRegistration(8, viewModelUpdateMessage);
                if (viewModelUpdateMessage != null) {
                    // read viewModel.updateMessage.get()
                    viewModelUpdateMessageGet = viewModelUpdateMessage.get();
                }
            }
            if ((dirtyFlags & 0x50200L) != 0) {
                ObservableInt viewModelSubscribeVisibility = null;
                if (viewModel != null) {
                    // read viewModel.subscribeVisibility
                    viewModelSubscribeVisibility = viewModel.subscribeVisibility;
                }
                updateRegistration(9, viewModelSubscribeVisibility);
                if (viewModelSubscribeVisibility != null) {
                    // read viewModel.subscribeVisibility.get()
                    viewModelSubscribeVisibilityInt = viewModelSubscribeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x50400L) != 0) {
                ObservableField<String> viewModelVersionLabel = null;
                if (viewModel != null) {
                    // read viewModel.versionLabel
                    viewModelVersionLabel = viewModel.versionLabel;
                }
                updateRegistration(10, viewModelVersionLabel);
                if (viewModelVersionLabel != null) {
                    // read viewModel.versionLabel.get()
                    viewModelVersionLabelGet = viewModelVersionLabel.get();
                }
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                ObservableInt viewModelUpdateVisibility = null;
                if (viewModel != null) {
                    // read viewModel.updateVisibility
                    viewModelUpdateVisibility = viewModel.updateVisibility;
                }
                updateRegistration(11, viewModelUpdateVisibility);
                if (viewModelUpdateVisibility != null) {
                    // read viewModel.updateVisibility.get()
                    viewModelUpdateVisibilityInt = viewModelUpdateVisibility.get();
                }
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                ObservableField<String> viewModelUpdateLaterText = null;
                if (viewModel != null) {
                    // read viewModel.updateLaterText
                    viewModelUpdateLaterText = viewModel.updateLaterText;
                }
                updateRegistration(12, viewModelUpdateLaterText);
                if (viewModelUpdateLaterText != null) {
                    // read viewModel.updateLaterText.get()
                    viewModelUpdateLaterTextGet = viewModelUpdateLaterText.get();
                }
            }
            if ((dirtyFlags & 0x52000L) != 0) {
                ObservableInt viewModelRetryVisibility = null;
                if (viewModel != null) {
                    // read viewModel.retryVisibility
                    viewModelRetryVisibility = viewModel.retryVisibility;
                }
                updateRegistration(13, viewModelRetryVisibility);
                if (viewModelRetryVisibility != null) {
                    // read viewModel.retryVisibility.get()
                    viewModelRetryVisibilityInt = viewModelRetryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                ObservableInt viewModelCodeInputVisibility = null;
                if (viewModel != null) {
                    // read viewModel.codeInputVisibility
                    viewModelCodeInputVisibility = viewModel.codeInputVisibility;
                }
                updateRegistration(14, viewModelCodeInputVisibility);
                if (viewModelCodeInputVisibility != null) {
                    // read viewModel.codeInputVisibility.get()
                    viewModelCodeInputVisibilityInt = viewModelCodeInputVisibility.get();
                }
            }
            if ((dirtyFlags & 0x58000L) != 0) {
                ObservableField<String> viewModelStatusMessage = null;
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.statusMessage;
                }
                updateRegistration(15, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.get()
                    viewModelStatusMessageGet = viewModelStatusMessage.get();
                }
            }
            // Subtitle's slot 17 bit 0x20000 added to 0x50000 gives 0x70000, which is why this
            // mask breaks the 0x5xxxx pattern of the others.
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(17, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50080L) != 0) {
            // Writes run after all reads and use the same bit tests, so a view is touched only
            // when a value it shows may have changed.
            TextViewBindingAdapter.setText(this.firstTextView, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            // firstTextView and avi always share contentVisibility.
            this.firstTextView.setVisibility(viewModelContentVisibilityInt);
            this.avi.setVisibility(viewModelContentVisibilityInt);
        }
        // mboundView17 keeps its subtitle text between passes unless bit 0x20000, the model bit or
        // the full-rebind bit is set.
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // mboundView18 is written from three slots, background from 0, text from 6 and
            // visibility from 2, each under its own test, so a change to one leaves the other two
            // as they are.
            ViewBindingAdapter.setBackground(this.mboundView18, viewModelMessageBackgroundGet);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            this.mboundView18.setVisibility(viewModelErrorContainerVisibilityInt);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelVersionLabelGet);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            // Slot 1 drives both mboundView3 and secondTextView, so they always show or hide
            // together.
            this.mboundView3.setVisibility(viewModelProgressVisibilityInt);
            this.secondTextView.setVisibility(viewModelProgressVisibilityInt);
        }
        // With a null model every listener local is null, so the buttons lose their click
        // listeners and the fields their watchers.
        if ((dirtyFlags & 0x50000L) != 0) {
            // The click listeners are set only here; the buttons' visibilities come from separate
            // slots further down.
            this.firstButton.setOnClickListener(viewModelCheckAndroidViewViewOnClickListenerImpl);
            setTextWatcher(this.firstEditText, viewModelLowerBoundWatcher);
            this.secondButton.setOnClickListener(viewModelPrimaryAndroidViewViewOnClickListenerImpl);
            setTextWatcher(this.secondEditText, viewModelCodeWatcher);
            setTextWatcher(this.thirdEditText, viewModelUpperBoundWatcher);
            this.thirdButton.setOnClickListener(viewModelLaterAndroidViewViewOnClickListenerImpl);
            this.fourthButton.setOnClickListener(viewModelRetryAndroidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            // firstButton's visibility follows errorVisibility, slot 3.
            this.firstButton.setVisibility(viewModelErrorVisibilityInt);
        }
        // Input layouts take their visibility from three different slots: firstInputLayout from
        // codeInputVisibility (14), secondInputLayout from retryVisibility (13), thirdInputLayout
        // from subscribeVisibility (9).
        if ((dirtyFlags & 0x54000L) != 0) {
            this.firstInputLayout.setVisibility(viewModelCodeInputVisibilityInt);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            // Only secondEditText follows enabled; with a null model the value is false and the
            // field is disabled.
            this.secondEditText.setEnabled(viewModelEnabledBoolean);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            this.secondInputLayout.setVisibility(viewModelRetryVisibilityInt);
        }
        if ((dirtyFlags & 0x50200L) != 0) {
            this.thirdInputLayout.setVisibility(viewModelSubscribeVisibilityInt);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, viewModelUpdateMessageGet);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            // One value, slot 11, shows or hides thirdTextView, thirdButton, fourthButton and
            // fourthTextView at once.
            this.thirdTextView.setVisibility(viewModelUpdateVisibilityInt);
            this.thirdButton.setVisibility(viewModelUpdateVisibilityInt);
            this.fourthButton.setVisibility(viewModelUpdateVisibilityInt);
            this.fourthTextView.setVisibility(viewModelUpdateVisibilityInt);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            // thirdButton's label comes from updateLaterText, slot 12, independent of its
            // visibility above.
            TextViewBindingAdapter.setText(this.thirdButton, viewModelUpdateLaterTextGet);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelStatusMessageGet);
        }
    }
    // Swaps the watcher that the previous pass added for the new one, so they never pile up. The
    // settings binding uses it too.
    static void setTextWatcher(EditText view, TextWatcher watcher) {
        // trackListener records the new watcher in the view under R.id.textWatcher and returns the
        // one recorded before, or null on the first call.
        TextWatcher old = ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        // Removing the old one before adding the new one keeps a rebind from leaving two watchers
        // on the same field.
        if (old != null) view.removeTextChangedListener(old);
        // A null watcher only clears the record and leaves the field with no watcher from this
        // binding.
        if (watcher != null) view.addTextChangedListener(watcher);
    }
// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.FirstViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener at all; otherwise
         * returns this same reused instance.
         */
        public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.FirstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // value is non-null whenever this instance is attached, because setValue hands the
             // instance out only for a non-null model and is only called with one.
             this.value.onRetryClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl but forwards to onCheckClick; the four stub classes differ
     * only in the model method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.FirstViewModel value;
        public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.FirstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Bound to firstButton in executeBindings.
             this.value.onCheckClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.FirstViewModel value;
        public OnClickListenerImpl2 setValue(com.calroria.ferrari.viewmodel.FirstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Bound to secondButton in executeBindings.
             this.value.onPrimaryClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.FirstViewModel value;
        public OnClickListenerImpl3 setValue(com.calroria.ferrari.viewmodel.FirstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Bound to thirdButton in executeBindings, while onRetryClick goes to fourthButton.
             this.value.onLaterClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
