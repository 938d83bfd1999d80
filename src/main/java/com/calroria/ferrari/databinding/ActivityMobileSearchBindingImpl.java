/*
 * Binds the mobile search layout: mapBindings collects the root FrameLayout and three id-mapped
 * views, and the id-mapped ones go to the superclass as typed fields. setViewModel stores the view
 * model in mViewModel. onFieldChange marks bit 0x1 for whole-value changes reported on slot 0.
 * executeBindings takes and clears the pending bits under the object lock.
 */
package com.calroria.ferrari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calroria.ferrari.R;

public class ActivityMobileSearchBindingImpl extends ActivityMobileSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 are for views reached by id; index 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.txtSearch, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // pending-rebind bits: 0x1 view model, 0x2 everything
    private long mDirtyFlags = -1L;

    public ActivityMobileSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMobileSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.EditText) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports a pending pass until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.MobileSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.MobileSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 must hold a MobileSearchViewModel, or this cast throws.
                return onChangeViewModel((com.calroria.ferrari.viewmodel.MobileSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.calroria.ferrari.viewmodel.MobileSearchViewModel ViewModel, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1; other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings return false
            // until a new bit is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
