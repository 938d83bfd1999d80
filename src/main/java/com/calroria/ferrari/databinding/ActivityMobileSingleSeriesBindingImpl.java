/*
 * Binds a MobileSingleSeriesViewModel to the single-series layout by tracking which observable
 * view-model fields changed and pushing only those values into their views. Each of the eight
 * observables is registered under a local id 0 to 7; a change arrives through onFieldChange, sets
 * that field's bit in mDirtyFlags, and a rebind follows. executeBindings takes and clears the bits
 * under the object lock, reads the affected values, re-registers the observables, then writes
 * text, drawables, rating, visibility and click listeners. A new view model or invalidateAll sets
 * a bit that every update check includes, so all views refresh together.
 */
package com.calroria.ferrari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calroria.ferrari.R;

/**
 * Adds a private reference to the slot-6 image, which has no public field in the parent, and keeps
 * two listener objects that are reused across rebinds.
 */
public class ActivityMobileSingleSeriesBindingImpl extends ActivityMobileSingleSeriesBinding {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 10 to 17 for views that take no bound values; mapBindings
     * uses it to place those views in the array the constructor reads, while slots 0 to 9 hold the
     * bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers must match the bindings[] indexes used in the constructor; for example
        // R.id.toolbar goes to slot 12, which is cast to FrameLayout and passed as toolbar.
        sViewsWithIds.put(R.id.appbarLayout, 10);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.layoutSeasons, 14);
        sViewsWithIds.put(R.id.txtSeasons, 15);
        sViewsWithIds.put(R.id.seasonsRecyclerView, 16);
        sViewsWithIds.put(R.id.seasonChaptersRecyclerView, 17);
    }

    /**
     * Cached so each rebind retargets the same listener object through setValue instead of
     * allocating a new one.
     */
    private OnClickListenerImpl mViewModelBackClickListener;
    private OnClickListenerImpl1 mViewModelFavoriteClickListener;
    /**
     * Bit layout: 0x1 progressVisibility, 0x2 favoriteIcon, 0x4 posterImage, 0x8 rating, 0x10
     * genresText, 0x20 titleText, 0x40 plotText, 0x80 ratingText, 0x100 view model replaced, 0x200
     * full invalidation. Starting at -1, with all bits set, makes the binding count as pending
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The image at slot 6 carries the back action; the parent constructor has no parameter for it,
     * so it is held here.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * 18 is the size of the slot array, slots 0 to 17, matching the highest index cast in the
     * private constructor.
     */
    public ActivityMobileSingleSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMobileSingleSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables watched at once, matching local ids 0 to 7 in
        // onFieldChange and updateRegistration. Slot 0 is the root CoordinatorLayout; note that
        // thumbnailImage is slot 1, txtOverview slot 4 and txtSubtitle slot 8.
        super(bindingComponent, root, 8
               , (com.google.android.material.appbar.AppBarLayout) bindings[10]
               , (android.widget.ImageView) bindings[7]
               , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
               , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
               , (android.widget.TextView) bindings[5]
               , (android.widget.LinearLayout) bindings[14]
               , (android.widget.FrameLayout) bindings[9]
               , (androidx.core.widget.NestedScrollView) bindings[13]
               , (android.widget.TextView) bindings[8]
               , (android.widget.ImageView) bindings[1]
               , (android.widget.RatingBar) bindings[2]
               , (android.widget.TextView) bindings[3]
               , (androidx.recyclerview.widget.RecyclerView) bindings[17]
               , (androidx.recyclerview.widget.RecyclerView) bindings[16]
               , (android.widget.TextView) bindings[4]
               , (android.widget.FrameLayout) bindings[12]
               , (android.widget.TextView) bindings[15]
               );
        // The tags that mapBindings used to locate the bound views are cleared once each view is
        // held in a field.
        this.favoriteImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.txtTitle.setTag(null);
        this.layoutLoading.setTag(null);
        // Read from bindings[6] directly because the parent constructor takes no argument for this
        // view.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtSubtitle.setTag(null);
        this.thumbnailImage.setTag(null);
        this.ratingBar.setTag(null);
        this.txtRating.setTag(null);
        this.txtOverview.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Called last, after every field is set, so the first executeBindings finds all views
        // present and refreshes each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings (0x301, 0x302 and so on),
                // so this one bit forces each view to update; it overwrites instead of ORing
                // because every other bit is covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the -1 set at construction, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel viewModel) {
        // The field is written before the dirty bit is set, so a rebind that reads this.viewModel
        // sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 appears in every update mask, so a new view model, null included, refreshes
            // every view, listener and registration; for example 0x100 & 0x320 is nonzero, so
            // txtTitle is rewritten.
            mDirtyFlags |= 0x100L;
        }
        // Reports property id 1, the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so case 5 is
        // titleText because updateRegistration(5, viewModelTitleText) registered it. Returning
        // true marks the binding dirty so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFavoriteIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelPosterImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelGenresText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlotText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRatingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown local id marks nothing dirty and requests no rebind.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes reported under any nonzero field id are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelFavoriteIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFavoriteIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosterImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPosterImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenresText(androidx.databinding.ObservableField<java.lang.String> ViewModelGenresText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlotText(androidx.databinding.ObservableField<java.lang.String> ViewModelPlotText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingText(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change reported while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // null text and drawables, rating 0f, and visibility 0, which is View.VISIBLE, so the
        // loading layout is shown.
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel viewModel = this.viewModel;
        int viewModelProgressVisibilityGet = 0;
        android.graphics.drawable.Drawable viewModelFavoriteIconGet = null;
        android.graphics.drawable.Drawable viewModelPosterImageGet = null;
        OnClickListenerImpl viewModelBackClickListener = null;
        OnClickListenerImpl1 viewModelFavoriteClickListener = null;
        androidx.databinding.ObservableFloat viewModelRating = null;
        java.lang.String viewModelGenresTextGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFavoriteIcon = null;
        java.lang.String viewModelTitleTextGet = null;
        float viewModelRatingGet = 0f;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPosterImage = null;
        java.lang.String viewModelPlotTextGet = null;
        java.lang.String viewModelRatingTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRatingText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenresText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlotText = null;

        // 0x3ff covers all ten bits, so this outer block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each block tests its own bit plus 0x300; a progressVisibility change gives
            // dirtyFlags 0x1, and 0x1 & 0x301 is nonzero while 0x1 & 0x320 is zero, so only this
            // block and the layoutLoading write run.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                // Re-registering under id 0 moves the change listener from any previous observable
                // to the current one, or to none when the view model is null, so a replaced model
                // stops triggering updates.
                updateRegistration(0, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelFavoriteIcon = viewModel.favoriteIcon;
                }
                updateRegistration(1, viewModelFavoriteIcon);
                if (viewModelFavoriteIcon != null) {
                    viewModelFavoriteIconGet = viewModelFavoriteIcon.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelPosterImage = viewModel.posterImage;
                }
                updateRegistration(2, viewModelPosterImage);
                if (viewModelPosterImage != null) {
                    viewModelPosterImageGet = viewModelPosterImage.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelRating = viewModel.rating;
                }
                updateRegistration(3, viewModelRating);
                if (viewModelRating != null) {
                    viewModelRatingGet = viewModelRating.get();
                }
            }
            // The listeners are created once and then retargeted with setValue. With a null view
            // model both stay null, and the 0x300 block below clears the click handlers.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                OnClickListenerImpl backClickListener = this.mViewModelBackClickListener;
                if (backClickListener == null) {
                    backClickListener = new OnClickListenerImpl();
                    this.mViewModelBackClickListener = backClickListener;
                }
                // setValue hands back the listener only for a non-null model; the enclosing check
                // already guarantees one here.
                viewModelBackClickListener = backClickListener.setValue(viewModel);
                OnClickListenerImpl1 favoriteClickListener = this.mViewModelFavoriteClickListener;
                if (favoriteClickListener == null) {
                    favoriteClickListener = new OnClickListenerImpl1();
                    this.mViewModelFavoriteClickListener = favoriteClickListener;
                }
                viewModelFavoriteClickListener = favoriteClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelGenresText = viewModel.genresText;
                }
                updateRegistration(4, viewModelGenresText);
                if (viewModelGenresText != null) {
                    viewModelGenresTextGet = viewModelGenresText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(5, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelPlotText = viewModel.plotText;
                }
                updateRegistration(6, viewModelPlotText);
                if (viewModelPlotText != null) {
                    viewModelPlotTextGet = viewModelPlotText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelRatingText = viewModel.ratingText;
                }
                // Id 7 matches case 7 in onFieldChange, which sets bit 0x80 for this observable.
                updateRegistration(7, viewModelRatingText);
                if (viewModelRatingText != null) {
                    viewModelRatingTextGet = viewModelRatingText.get();
                }
            }
        }
        // The favorite action is attached to favoriteImage, and the back action to the unnamed
        // image at slot 6.
        if ((dirtyFlags & 0x300L) != 0) {
            this.favoriteImage.setOnClickListener(viewModelFavoriteClickListener);
            this.mboundView6.setOnClickListener(viewModelBackClickListener);
        }
        // favoriteImage shows the favoriteIcon drawable. A null drawable clears the image.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteImage, viewModelFavoriteIconGet);
        }
        // txtTitle shows titleText and is rewritten only when bit 0x20, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The int held by progressVisibility goes straight to setVisibility, so it must be one
            // of the View visibility constants.
            this.layoutLoading.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // txtSubtitle displays the genre text rather than a second title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, viewModelGenresTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // thumbnailImage displays the posterImage drawable; the separate name matters when
            // searching for where the poster appears.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, viewModelPosterImageGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A missing rating observable yields 0f here, showing an empty bar.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, viewModelRatingTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // txtOverview shows plotText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOverview, viewModelPlotTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel value;
        public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener,
            // clearing the handler instead of leaving one aimed at no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings calls setValue only with a non-null
            // model before attaching the listener.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but each click is forwarded to onFavoriteClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel value;
        public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.MobileSingleSeriesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFavoriteClick(arg0); 
        }
    }
}
