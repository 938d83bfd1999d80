/*
 * Connects a settings screen layout to a SettingsViewModel through the Android data binding
 * library. The constructor resolves 30 views from the inflated layout, and setViewModel stores the
 * view model and registers it as local id 12. Each observable the view model exposes is registered
 * under its own local id from 0 to 13, so a change to it reaches onFieldChange and sets one bit in
 * mDirtyFlags. invalidateAll can also set those bits. executeBindings later takes and clears that
 * mask, then reads and pushes to views only the values whose bits are set. Clicks go through seven
 * small listener classes, and each one forwards a click to one view-model method.
 */
package com.calroria.ferrari.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calroria.ferrari.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * No included layouts are passed to mapBindings, so it resolves every view from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id rather than by
     * a binding tag. Slots 18 to 29 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put places the view with that id at the given index of the 30-slot array that the
        // constructor reads. Changing an index here without changing the matching cast in the
        // constructor would hand the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImageView, 18);
        sViewsWithIds.put(R.id.messageTextBox, 19);
        sViewsWithIds.put(R.id.changeLanguageLayout, 20);
        sViewsWithIds.put(R.id.radioGroupLanguage, 21);
        sViewsWithIds.put(R.id.radioEnglish, 22);
        sViewsWithIds.put(R.id.radioSpanish, 23);
        sViewsWithIds.put(R.id.radioPotugal, 24);
        sViewsWithIds.put(R.id.radioNederlands, 25);
        sViewsWithIds.put(R.id.radioChinese, 26);
        sViewsWithIds.put(R.id.radioVietnam, 27);
        sViewsWithIds.put(R.id.radioArab, 28);
        sViewsWithIds.put(R.id.radioFrench, 29);
    }

    /**
     * Listener instances are cached here and created lazily by executeBindings on the first pass
     * with a view model. Later passes reuse them and only rebind their target with setValue, so a
     * rebind allocates no new listener.
     */
    private OnClickListenerImpl mViewModelOnSaveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnSettingsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnActivateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnStartOnBootClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnExitClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnChangeLanguageClickAndroidViewViewOnClickListener;

    /**
     * Pending-work bitmask. Bits 0x1 through 0x800 belong to the observables with local ids 0 to
     * 11, 0x1000 to the view model itself, 0x2000 to version and 0x4000 to a full invalidation. It
     * starts as all ones, and the constructor's call to invalidateAll overwrites that with 0x4000.
     * Every read and write is done under synchronized(this), because change callbacks may arrive
     * while a binding pass is running.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views at slots 12 and 16 carry binding expressions but are not passed to the superclass
     * constructor, so this class holds them itself.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * Asks mapBindings for a 30-element array filled from the root's tagged views and from
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids this binding tracks (0 to 13), which matches
        // the cases in onFieldChange. Each bindings slot is cast to the type the superclass
        // expects, so a layout whose view at that slot has another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 14
                , (android.widget.EditText) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.Button) bindings[4]
                , (android.widget.ScrollView) bindings[20]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.Button) bindings[7]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioButton) bindings[29]
                , (android.widget.RadioGroup) bindings[21]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again once the binding owns the view.
        this.editText.setTag(null);
        this.topLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.loadingIndicator.setTag(null);
        this.loadingLayout.setTag(null);
        // Slot 12 is read here rather than in the superclass call, and its tag is cleared right
        // away for the same reason as the views above.
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.fifthButton.setTag(null);
        this.fourthTextView.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.inputLayout.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // root.
        setRootTag(root);
        // Marks everything dirty, so that the first executeBindings writes every view even if
        // setViewModel is never called.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing. 0x4000 is part of every mask tested in executeBindings, so this
     * single bit already forces every block to run, and any other bits already set would add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from a change or invalidation until
     * executeBindings has taken the mask. A pass started later clears it.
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

    /**
     * Only variable id 1, the view model, is accepted. Any other id returns false and changes
     * nothing. A value of the wrong type for id 1 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model under local id 12 before storing it. Passing null drops that
     * registration, and on the next pass every value falls back to its default: 0 for ints, which
     * is View.VISIBLE, and null for text, background, listeners and the watcher.
     */
    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.SettingsViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of every mask in executeBindings, so a new view model re-reads every
            // observable and re-registers each one. That drops the old view model's fields and
            // observes the new one's.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies anyone observing this binding that variable id 1 changed, then schedules a
        // rebind instead of running one at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change callback to the handler for the local id that the observable was registered
     * under with updateRegistration. Unknown ids return false, which tells the caller that no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartOnBootText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageBackground((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSecurityVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelActivationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLanguageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelSettingsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModel((com.calroria.ferrari.viewmodel.SettingsViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the notification that the whole field changed. It sets this
     * field's bit and returns true so a rebind is scheduled. Any other fieldId is ignored and
     * returns false. The eleven handlers after it follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelStartOnBootText(androidx.databinding.ObservableField<java.lang.String> ViewModelStartOnBootText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageBackground(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelMessageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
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
    private boolean onChangeViewModelSecurityVisibility(androidx.databinding.ObservableInt ViewModelSecurityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationVisibility(androidx.databinding.ObservableInt ViewModelActivationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageVisibility(androidx.databinding.ObservableInt ViewModelMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageText(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageVisibility(androidx.databinding.ObservableInt ViewModelLanguageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingsVisibility(androidx.databinding.ObservableInt ViewModelSettingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to one named property of the view model arrives with a nonzero fieldId and is
     * ignored here. Only a whole-object notification (fieldId 0) marks the view model dirty, and
     * that re-reads every observable on the next pass.
     */
    private boolean onChangeViewModel(com.calroria.ferrari.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Version uses bit 0x2000. Its masks in executeBindings are 0x7000 (version, view model, full
     * invalidation) rather than the 0x5000-based masks the other fields use.
     */
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the values for every dirty bit into locals and refreshes
     * the observable registrations, then writes those locals to the views under the same masks. A
     * value is never written without having been read on this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and resets it in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter. When the view model or an observable is null, the view receives 0
        // (View.VISIBLE) or null text.
        java.lang.String viewModelStartOnBootTextGet = null;
        int viewModelProgressVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartOnBootText = null;
        com.calroria.ferrari.viewmodel.SettingsViewModel viewModel = this.viewModel;
        int viewModelErrorVisibilityGet = 0;
        int viewModelSecurityVisibilityGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelMessageBackground = null;
        int viewModelActivationVisibilityGet = 0;
        int viewModelMessageVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        android.graphics.drawable.ColorDrawable viewModelMessageBackgroundGet = null;
        java.lang.String viewModelErrorTextGet = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl6 viewModelOnChangeLanguageClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelMessageVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        int viewModelSettingsVisibilityGet = 0;
        java.lang.String viewModelMessageTextGet = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        int viewModelLanguageVisibilityGet = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelSettingsVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageText = null;
        androidx.databinding.ObservableInt viewModelActivationVisibility = null;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl3 viewModelOnStartOnBootClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelSecurityVisibility = null;
        android.text.TextWatcher viewModelCreateCodeWatcher = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl1 viewModelOnSettingsClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelLanguageVisibility = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl4 viewModelOnBackClickAndroidViewViewOnClickListener = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl2 viewModelOnActivateClickAndroidViewViewOnClickListener = null;
        com.calroria.ferrari.databinding.ActivitySettingsBindingImpl.OnClickListenerImpl5 viewModelOnExitClickAndroidViewViewOnClickListener = null;

        // Example: if only startOnBootText fired, dirtyFlags is 0x1. 0x1 & 0x5001 is nonzero, so
        // this block runs, while a mask such as 0x5002 gives 0 and that block is skipped. Only
        // sixthButton's text is rewritten at the end.
        if ((dirtyFlags & 0x5001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.startOnBootText
                    viewModelStartOnBootText = viewModel.startOnBootText;
                }
                // Called even when the observable is null. Re-registering under the same id
                // replaces or removes the previous listener, so only the current view model's
                // field can mark bit 0x1 dirty.
                updateRegistration(0, viewModelStartOnBootText);


                if (viewModelStartOnBootText != null) {
                    // read viewModel.startOnBootText.get()
                    viewModelStartOnBootTextGet = viewModelStartOnBootText.get();
                }
        }
        if ((dirtyFlags & 0x5002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.messageBackground
                    viewModelMessageBackground = viewModel.messageBackground;
                }
                updateRegistration(1, viewModelMessageBackground);


                if (viewModelMessageBackground != null) {
                    // read viewModel.messageBackground.get()
                    viewModelMessageBackgroundGet = viewModelMessageBackground.get();
                }
        }
        if ((dirtyFlags & 0x5004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(2, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
        }
        if ((dirtyFlags & 0x5008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                updateRegistration(3, viewModelErrorVisibility);


                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.get()
                    viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                }
        }
        // Runs only when the view model was replaced or everything was invalidated. Listeners and
        // the text watcher do not depend on any observable, so a change to a single field never
        // rebuilds them.
        if ((dirtyFlags & 0x5000L) != 0) {



                // Reuses the cached listener when it exists and points it at the current view
                // model. setValue returns the listener itself for a non-null view model, and the
                // surrounding null check means a null view model leaves the local null.
                if (viewModel != null) {
                    // read viewModel::onChangeLanguageClick
                    viewModelOnChangeLanguageClickAndroidViewViewOnClickListener = (((mViewModelOnChangeLanguageClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeLanguageClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnChangeLanguageClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onExitClick
                    viewModelOnExitClickAndroidViewViewOnClickListener = (((mViewModelOnExitClickAndroidViewViewOnClickListener == null) ? (mViewModelOnExitClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnExitClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onActivateClick
                    viewModelOnActivateClickAndroidViewViewOnClickListener = (((mViewModelOnActivateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnActivateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnActivateClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onStartOnBootClick
                    viewModelOnStartOnBootClickAndroidViewViewOnClickListener = (((mViewModelOnStartOnBootClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStartOnBootClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnStartOnBootClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onSaveClick
                    viewModelOnSaveClickAndroidViewViewOnClickListener = (((mViewModelOnSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener = (((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onSettingsClick
                    viewModelOnSettingsClickAndroidViewViewOnClickListener = (((mViewModelOnSettingsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSettingsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSettingsClickAndroidViewViewOnClickListener).setValue(viewModel));
                }

                // Called on each pass that enters this block while a view model is bound, and its
                // result goes to editText.
                if (viewModel != null) {
                    // read viewModel.createCodeWatcher()
                    viewModelCreateCodeWatcher = viewModel.createCodeWatcher();
                }
        }
        if ((dirtyFlags & 0x5010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.securityVisibility
                    viewModelSecurityVisibility = viewModel.securityVisibility;
                }
                updateRegistration(4, viewModelSecurityVisibility);


                if (viewModelSecurityVisibility != null) {
                    // read viewModel.securityVisibility.get()
                    viewModelSecurityVisibilityGet = viewModelSecurityVisibility.get();
                }
        }
        if ((dirtyFlags & 0x5020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.activationVisibility
                    viewModelActivationVisibility = viewModel.activationVisibility;
                }
                updateRegistration(5, viewModelActivationVisibility);


                if (viewModelActivationVisibility != null) {
                    // read viewModel.activationVisibility.get()
                    viewModelActivationVisibilityGet = viewModelActivationVisibility.get();
                }
        }
        if ((dirtyFlags & 0x5040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.messageVisibility
                    viewModelMessageVisibility = viewModel.messageVisibility;
                }
                updateRegistration(6, viewModelMessageVisibility);


                if (viewModelMessageVisibility != null) {
                    // read viewModel.messageVisibility.get()
                    viewModelMessageVisibilityGet = viewModelMessageVisibility.get();
                }
        }
        if ((dirtyFlags & 0x5080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.errorText;
                }
                updateRegistration(7, viewModelErrorText);


                if (viewModelErrorText != null) {
                    // read viewModel.errorText.get()
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
        }
        if ((dirtyFlags & 0x5100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.messageText;
                }
                updateRegistration(8, viewModelMessageText);


                if (viewModelMessageText != null) {
                    // read viewModel.messageText.get()
                    viewModelMessageTextGet = viewModelMessageText.get();
                }
        }
        if ((dirtyFlags & 0x5200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(9, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x5400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.languageVisibility
                    viewModelLanguageVisibility = viewModel.languageVisibility;
                }
                updateRegistration(10, viewModelLanguageVisibility);


                if (viewModelLanguageVisibility != null) {
                    // read viewModel.languageVisibility.get()
                    viewModelLanguageVisibilityGet = viewModelLanguageVisibility.get();
                }
        }
        if ((dirtyFlags & 0x5800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.settingsVisibility
                    viewModelSettingsVisibility = viewModel.settingsVisibility;
                }
                updateRegistration(11, viewModelSettingsVisibility);


                if (viewModelSettingsVisibility != null) {
                    // read viewModel.settingsVisibility.get()
                    viewModelSettingsVisibilityGet = viewModelSettingsVisibility.get();
                }
        }
        // 0x7000 combines the version bit 0x2000 with 0x1000 and 0x4000, so version is re-read on
        // its own change, on a new view model, or on full invalidation.
        if ((dirtyFlags & 0x7000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.version;
                }
                updateRegistration(13, viewModelVersion);


                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
        }
        // progressVisibility drives three views at once: editText, seventhButton and inputLayout
        // all show or hide together.
        if ((dirtyFlags & 0x5004L) != 0) {

            this.editText.setVisibility(viewModelProgressVisibilityGet);
            this.seventhButton.setVisibility(viewModelProgressVisibilityGet);
            this.inputLayout.setVisibility(viewModelProgressVisibilityGet);
        }
        // These calls share the 0x5000 condition with the listener lookups above. When no view
        // model is bound, the listener and watcher locals are null. The watcher added by the
        // previous pass is removed, so they never pile up.
        if ((dirtyFlags & 0x5000L) != 0) {

            ActivityFirstBindingImpl.setTextWatcher(this.editText, viewModelCreateCodeWatcher);
            // Each button gets the listener for one view-model method. When no view model is
            // bound, every listener here is null.
            this.firstButton.setOnClickListener(viewModelOnChangeLanguageClickAndroidViewViewOnClickListener);
            this.fifthButton.setOnClickListener(viewModelOnSettingsClickAndroidViewViewOnClickListener);
            this.fourthButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnExitClickAndroidViewViewOnClickListener);
            this.seventhButton.setOnClickListener(viewModelOnActivateClickAndroidViewViewOnClickListener);
            this.sixthButton.setOnClickListener(viewModelOnStartOnBootClickAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            // fourthButton's visibility follows securityVisibility, while its click listener, set
            // above, calls onBackClick.
            this.fourthButton.setVisibility(viewModelSecurityVisibilityGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            // bottomLayout follows settingsVisibility, bit 0x800.
            this.bottomLayout.setVisibility(viewModelSettingsVisibilityGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // secondTextView shows the version string, which is null when no view model or no
            // version field is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            this.firstTextView.setVisibility(viewModelMessageVisibilityGet);
            // firstTextView and loadingIndicator share messageVisibility, so one field toggles
            // both.
            this.loadingIndicator.setVisibility(viewModelMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            // loadingLayout follows activationVisibility, bit 0x20.
            this.loadingLayout.setVisibility(viewModelActivationVisibilityGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            // The slot-12 layout is shown or hidden by languageVisibility.
            this.mboundView12.setVisibility(viewModelLanguageVisibilityGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            // The slot-16 text view takes its background, text and visibility from three separate
            // fields with bits 0x2, 0x80 and 0x8. Each one is updated only when its own bit is
            // dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, viewModelMessageBackgroundGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            this.mboundView16.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            // fourthTextView shows the title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // sixthButton's label comes from startOnBootText, and its click, set above, calls
            // onStartOnBootClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthButton, viewModelStartOnBootTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each binding pass that rebuilds
         * listeners.
         */
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        /**
         * Returns this listener for a non-null view model and null otherwise. A view therefore
         * receives either a listener with a target or no listener at all.
         */
        public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onSaveClick. It relies on value being
            // non-null, which holds because executeBindings calls setValue only with a non-null
            // view model.
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onSettingsClick, and is used for
     * fifthButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onActivateClick, and is used for seventhButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActivateClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onStartOnBootClick, and is used for sixthButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartOnBootClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onBackClick, and is used for fourthButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onExitClick, and is used for secondButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onChangeLanguageClick, and is used for firstButton.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl6 setValue(com.calroria.ferrari.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeLanguageClick(arg0); 
        }
    }
}
