/*
 * Connects the player screen's views to a PlayerActivityViewModel, so that seven observable values
 * on the view model drive a loading panel's visibility, a channel logo, four text views and an
 * error image's visibility. Each observable owns one listener slot and one bit in mDirtyFlags.
 * onFieldChange turns a change notification into that bit, setViewModel sets bit 0x80 and
 * invalidateAll sets bit 0x100. executeBindings then takes and clears the bits under the object
 * lock, re-reads and re-registers each affected observable, and writes only to the views whose
 * bits were set. All reads finish before any view is written.
 */
package com.calroria.ferrari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calroria.ferrari.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 8, 9 and 10 of the eleven-slot array that mapBindings
        // fills; the constructor casts those slots to the separator view, the progress bar and the
        // legend list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channelInfoSeparator, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.legendListView, 10);
    }

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 11 views in the
        // slot order used above; the private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable listener slots, one per case in onFieldChange. The
        // view arguments are positional and must follow the parent constructor's order, because a
        // swapped index puts a view in the wrong field or fails the cast at runtime.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.player.framework.view.legendview.LegendView) bindings[10]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[9]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, once each
        // view is held in a field.
        this.loadingLayout.setTag(null);
        this.currentChannel.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.playerContainer.setTag(null);
        this.programRemainTime.setTag(null);
        this.textView2.setTag(null);
        this.errorImageView.setTag(null);
        // setRootTag ties this binding to root so it can later be looked up from the view.
        // invalidateAll then replaces the all-ones starting flags with 0x100 and schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask that executeBindings tests (0x1ff and 0x181 through
                // 0x1c0). This one bit therefore forces every observable to be read and every view
                // to be written, so plain assignment is enough.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one raised by onFieldChange on another thread, means
        // executeBindings has not yet used that change.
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
        // Id 1 is the only variable this layout accepts and goes to setViewModel. Any other id
        // returns false with nothing changed. A non-null value of the wrong type makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.PlayerActivityViewModel ViewModel) {
        // The reference is stored before the bit is raised, so a rebind that sees 0x80 reads the
        // new view model. Because 0x80 is in every per-view mask, a new or null view model
        // re-reads all seven observables and moves their listener registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Listeners of this binding hear that variable 1 changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so case
        // N here must match slot N there. An unknown slot returns false, which signals that
        // nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeChannelLogo((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProgramTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNextProgram((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeCurrentProgram((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableInt and ObservableField report for a whole-value change from
     * set(); any other id is ignored. Returning true asks the base class to schedule a rebind, and
     * bit 0x1 limits that rebind to the loading panel.
     */
    private boolean onChangeLoadingVisibility(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelLogo(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelChannelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramTime(androidx.databinding.ObservableField<java.lang.String> ViewModelProgramTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextProgram(androidx.databinding.ObservableField<java.lang.String> ViewModelNextProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is matched only by mask 0x1c0 in executeBindings, so a change here rewrites only
     * mboundView1's text.
     */
    private boolean onChangeCurrentProgram(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what reach the views when the view model or one of its observables is
        // null: 0 for the visibility ints, which equals View.VISIBLE, and null for the drawable
        // and the strings.
        long dirtyFlags = 0;
        int viewModelLoadingVisibilityGet = 0;
        com.calroria.ferrari.viewmodel.PlayerActivityViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelChannelLogoGet = null;
        int viewModelErrorVisibilityGet = 0;
        java.lang.String viewModelChannelNameGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelChannelLogo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgramTime = null;
        java.lang.String viewModelProgramTimeGet = null;
        java.lang.String viewModelCurrentProgramGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentProgram = null;
        java.lang.String viewModelNextProgramGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNextProgram = null;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        androidx.databinding.ObservableInt viewModelLoadingVisibility = null;

        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being written raises a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1ff covers all nine bits. Each per-field mask below is that field's bit plus 0x80
        // (view model replaced) plus 0x100 (full invalidate), for example 0x181 = 0x100 | 0x80 |
        // 0x1.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: loadingVisibility.set(8) raises only 0x1, so dirtyFlags is 0x1. Then 0x1 &
            // 0x181 is non-zero and this block runs, while 0x1 masked with 0x182 through 0x1c0
            // gives zero, so the other six observables are neither re-read nor re-registered.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel != null ? viewModel.loadingVisibility : null
                    viewModelLoadingVisibility = (((viewModel) != null) ? (viewModel.loadingVisibility) : (null));
                    // This ties slot 0 to the current observable, which is null when there is no
                    // view model, so later changes reach onChangeLoadingVisibility.
                    updateRegistration(0, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read viewModel.loadingVisibility.get()
                        viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelLogo
                        viewModelChannelLogo = viewModel.channelLogo;
                    }
                    // Slot 1 pairs with case 1 in onFieldChange; renumbering only one side would
                    // route logo changes to the wrong bit and the wrong view.
                    updateRegistration(1, viewModelChannelLogo);


                    if (viewModelChannelLogo != null) {
                        // read viewModel.channelLogo.get()
                        viewModelChannelLogoGet = viewModelChannelLogo.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.channelName;
                    }
                    updateRegistration(2, viewModelChannelName);


                    if (viewModelChannelName != null) {
                        // read viewModel.channelName.get()
                        viewModelChannelNameGet = viewModelChannelName.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.programTime
                        viewModelProgramTime = viewModel.programTime;
                    }
                    updateRegistration(3, viewModelProgramTime);


                    if (viewModelProgramTime != null) {
                        // read viewModel.programTime.get()
                        viewModelProgramTimeGet = viewModelProgramTime.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextProgram
                        viewModelNextProgram = viewModel.nextProgram;
                    }
                    updateRegistration(4, viewModelNextProgram);


                    if (viewModelNextProgram != null) {
                        // read viewModel.nextProgram.get()
                        viewModelNextProgramGet = viewModelNextProgram.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.errorVisibility;
                    }
                    updateRegistration(5, viewModelErrorVisibility);


                    // read viewModel.errorVisibility.get()
                    if (viewModelErrorVisibility != null) {
                        viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentProgram
                        viewModelCurrentProgram = viewModel.currentProgram;
                    }
                    updateRegistration(6, viewModelCurrentProgram);


                    if (viewModelCurrentProgram != null) {
                        // read viewModel.currentProgram.get()
                        viewModelCurrentProgramGet = viewModelCurrentProgram.get();
                    }
            }
        }
        // The write phase repeats the read masks, so a view is touched only when the value it
        // shows was just read. With the defaults, a null view model makes the loading panel and
        // the error image visible and clears the logo and the texts.
        if ((dirtyFlags & 0x181L) != 0) {

            this.loadingLayout.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.currentChannel, viewModelChannelLogoGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Text views are not paired by name: mboundView1 shows currentProgram under mask
            // 0x1c0, and mboundView2 shows channelName under mask 0x184.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentProgramGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelChannelNameGet);
        }
        // programRemainTime shows programTime, and textView2 below shows nextProgram.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programRemainTime, viewModelProgramTimeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelNextProgramGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // As with the loading panel, the int goes straight to setVisibility, so the view model
            // has to supply View constants such as VISIBLE or GONE.
            this.errorImageView.setVisibility(viewModelErrorVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingVisibility
        flag 1 (0x2L): viewModel.channelLogo
        flag 2 (0x4L): viewModel.channelName
        flag 3 (0x8L): viewModel.programTime
        flag 4 (0x10L): viewModel.nextProgram
        flag 5 (0x20L): viewModel.errorVisibility
        flag 6 (0x40L): viewModel.currentProgram
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
