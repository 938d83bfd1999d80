/*
 * Binds the mobile main screen layout to a MobileMainViewModel. Views found by mapBindings go to
 * the superclass as typed fields. Two observables of the view model drive the overlay container's
 * visibility and the toolbar title, and two view model methods become the left and right button
 * click handlers. setViewModel and the observables' change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates just the views whose masks they hit. invalidateAll, called at the end of
 * construction, sets the everything bit so the first pass reads every value.
 */
package com.calroria.ferrari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calroria.ferrari.R;

public class ActivityMobileMainBindingImpl extends ActivityMobileMainBinding {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their index in the bindings array for views reached by id. Each index
        // must stay below the 11 passed to mapBindings, and indices 0 to 4 are absent because they
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootCntainer, 5);
        sViewsWithIds.put(R.id.layoutContainer, 6);
        sViewsWithIds.put(R.id.mainNavView, 7);
        sViewsWithIds.put(R.id.exitMessageTextView, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
        sViewsWithIds.put(R.id.bouquetExpandableList, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // reused click listeners
    private OnClickListenerImpl mViewModelHideOverlayAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then reused; setValue points it at the
     * current view model on every rebuild of the handlers instead of allocating a new one.
     */
    private OnClickListenerImpl1 mViewModelOnLogoutClickAndroidViewViewOnClickListener;

    // pending-rebind bits: 0x1 overlayVisibility, 0x2 toolbarTitle, 0x4 view model, 0x8 everything
    private long mDirtyFlags = -1L;

    public ActivityMobileMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, one slot for each index 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 is the number of observable slots (overlayVisibility and toolbarTitle). Each bindings index must match
     * its parameter's type, or the cast fails or the wrong view lands in a field.
     */
    private ActivityMobileMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ExpandableListView) bindings[10]
                , (android.widget.Button) bindings[3]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
                , (com.google.android.material.navigation.NavigationView) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.leftButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.rightButton.setTag(null);
        // Index 2 has no public field in the superclass, so the overlay container whose visibility
        // is bound is kept here.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // If no view model is set before this first pass runs, the overlay container is set to 0
        // (View.VISIBLE), the title to null and both buttons get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x8 is in every mask that executeBindings tests, so any other
            // bit would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; only executeBindings clears the flags, and it clears all
            // of them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id this binding accepts; any other id returns false so the caller
        // can see it was ignored. A value of the wrong type throws ClassCastException in the cast.
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.MobileMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.MobileMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in all three masks, so a new view model re-reads overlayVisibility and toolbarTitle and
            // rebuilds both click handlers.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it, so several changes made before the
        // next pass are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for overlayVisibility, 1 for toolbarTitle. Each
        // cast must match the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOverlayVisibility(androidx.databinding.ObservableInt ViewModelOverlayVisibility, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt sends from set. Any other id is
        // ignored and returns false, leaving the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        // Same rule as for overlayVisibility, but bit 0x2 meets only mask 0xe, so only the toolbar
        // title is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // written sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        com.calroria.ferrari.viewmodel.MobileMainViewModel viewModel = this.viewModel;
        int viewModelOverlayVisibilityGet = 0;
        java.lang.String viewModelToolbarTitleGet = null;
        OnClickListenerImpl viewModelHideOverlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnLogoutClickAndroidViewViewOnClickListener = null;
        // 0xf covers all four bits; when none is set nothing is read or written. Example: after
        // setViewModel only 0x4 is set, and 0x4 meets 0xd, 0xe and 0xc, so every value below is
        // refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = overlayVisibility (0x1) | view model (0x4) | everything (0x8).
            if (((dirtyFlags & 0xdL) != 0)) {

                // read viewModel.overlayVisibility
                androidx.databinding.ObservableInt viewModelOverlayVisibility = null;
                if (viewModel != null) {
                    viewModelOverlayVisibility = viewModel.overlayVisibility;
                }
                // Moves slot 0 to the current ObservableInt. With a null view model the slot is
                // emptied, so an old overlayVisibility no longer triggers rebinds.
                updateRegistration(0, viewModelOverlayVisibility);

                // read viewModel.overlayVisibility.get()
                if (viewModelOverlayVisibility != null) {
                    // With no view model or no overlayVisibility this stays 0, which setVisibility reads as
                    // View.VISIBLE.
                    viewModelOverlayVisibilityGet = viewModelOverlayVisibility.get();
                }
            }
            // 0xe = toolbarTitle (0x2) | view model | everything.
            if (((dirtyFlags & 0xeL) != 0)) {

                // read viewModel.toolbarTitle
                androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitle = null;
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.toolbarTitle;
                }
                // Slot 1 is moved to the current toolbarTitle, or emptied, the same way slot 0 is
                // for overlayVisibility.
                updateRegistration(1, viewModelToolbarTitle);

                // read viewModel.toolbarTitle.get()
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                }
            }
            // 0xc = view model | everything: the handlers depend only on which view model is set,
            // not on its observables, so a title or overlay change leaves them alone.
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model both locals stay null and the buttons below lose their
                // listeners.
                if (viewModel != null) {
                    // read viewModel::hideOverlay
                    viewModelHideOverlayAndroidViewViewOnClickListener = ((mViewModelHideOverlayAndroidViewViewOnClickListener == null) ? (mViewModelHideOverlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelHideOverlayAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onLogoutClick
                    viewModelOnLogoutClickAndroidViewViewOnClickListener = ((mViewModelOnLogoutClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLogoutClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
        }
        // Views are written only after every value is read, each guarded by the same mask as its
        // read.
        if ((dirtyFlags & 0xdL) != 0) {
            // The int from overlayVisibility goes straight to setVisibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelOverlayVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.leftButton.setOnClickListener(viewModelHideOverlayAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(viewModelOnLogoutClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing view model or toolbarTitle passes null as the title.
            this.toolbar.setTitle(viewModelToolbarTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose hideOverlay handles clicks; setValue assigns it before this
         * listener is handed to a view.
         */
        private com.calroria.ferrari.viewmodel.MobileMainViewModel value;
        public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.MobileMainViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideOverlay(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl but forwards clicks to onLogoutClick; executeBindings
     * attaches it to the right button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileMainViewModel value;
        public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.MobileMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }
}
