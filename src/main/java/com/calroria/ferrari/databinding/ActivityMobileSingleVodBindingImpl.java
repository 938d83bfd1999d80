/*
 * Keeps a detail screen's views in step with a MobileSingleVodViewModel: the title, release date,
 * plot, director, genres, cast, year, rating text and stars, the poster and favorite images, a
 * loading overlay and five click targets. Each of the view model's twelve observable fields owns
 * one bit of a long dirty mask. onFieldChange sets a field's bit when it fires, setViewModel sets
 * 0x1000, and invalidateAll sets 0x2000. executeBindings takes and clears the mask under the lock,
 * rereads and re-registers only the fields whose bits are set, and then writes the values into the
 * matching views. The five click listeners are cached per binding and only pointed at the current
 * view model.
 */
package com.calroria.ferrari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calroria.ferrari.R;

public class ActivityMobileSingleVodBindingImpl extends ActivityMobileSingleVodBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource ID instead of a binding tag. They fill slots 17 to 21
        // of the bindings array, after the tagged views in slots 0 to 16, and get no expressions,
        // only public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 17);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.nestedScrollView, 20);
        sViewsWithIds.put(R.id.slideView, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Like mboundView10 above, which gets the close listener, this view has no public field and
     * only receives a click listener, here the share one.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Target for the play click listener, set whenever the 0x3000 bits are dirty.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Target for the back click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Listener caches start null and are created on the first bind that has a non-null view model.
     * Later binds only swap the view model they point to, so the same instance stays attached to
     * its view.
     */
    private ActivityMobileSingleVodBindingImpl.OnClickListenerImpl mViewModelOnShareClickAndroidViewViewOnClickListener;
    private ActivityMobileSingleVodBindingImpl.OnClickListenerImpl1 mViewModelOnPlayClickAndroidViewViewOnClickListener;
    private ActivityMobileSingleVodBindingImpl.OnClickListenerImpl2 mViewModelOnFavoriteClickAndroidViewViewOnClickListener;
    private ActivityMobileSingleVodBindingImpl.OnClickListenerImpl3 mViewModelOnBackClickAndroidViewViewOnClickListener;
    private ActivityMobileSingleVodBindingImpl.OnClickListenerImpl4 mViewModelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x2000 and a bind clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 22-slot array: tagged views go to their tag's index
     * and ID-mapped views go to the slots given in sViewsWithIds.
     */
    public ActivityMobileSingleVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMobileSingleVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable fields this binding can watch, matching local ids 0
        // to 11 in onFieldChange. The cast views follow the parameter order of the parent
        // constructor, and a wrong slot would throw ClassCastException here.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Each tagged view, slots 0 to 16, gets its tag cleared once it has been found, so the
        // marker used for lookup does not stay on the view.
        this.favoriteImage.setTag(null);
        this.txtTitle.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtGenre.setTag(null);
        this.txtYear.setTag(null);
        this.layoutLoading.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtDescription.setTag(null);
        this.posterImage.setTag(null);
        this.ratingBar.setTag(null);
        this.txtRating.setTag(null);
        this.txtDirector.setTag(null);
        this.txtCast.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Forces the first bind to read and apply every field and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits, which loses nothing:
                // every block mask in executeBindings includes 0x2000, so a full invalidate
                // rereads everything.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a field change, a new view model or a full invalidate, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. Any other id returns false and changes
        // nothing, so callers can probe with unknown ids.
        if (1 == variableId) {
            // A null variable is accepted and clears the view model. An object of another type
            // throws ClassCastException.
            setViewModel((com.calroria.ferrari.viewmodel.MobileSingleVodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.MobileSingleVodViewModel ViewModel) {
        // The field is assigned before the bit is set, so a bind triggered by the bit always sees
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every block mask, so a new view model rereads all twelve
            // fields and rebuilds all five listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for each field in executeBindings.
        // Case n maps to dirty bit 1 << n; for example, case 7, rating, sets 0x80. An unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFavoriteIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlot((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDirector((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGenres((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRatingStars((androidx.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeViewModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPoster((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelCast((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFavoriteIcon, int fieldId) {
        // The observable types used here report a change of their held value with fieldId 0. Any
        // other id is ignored and returns false. The true result is what lets the caller schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        // Bit 0x2 reruns only the titleText read and the txtTitle update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelReleaseDate, int fieldId) {
        // Bit 0x4 drives the releaseDate read, whose value is written into txtSubtitle, not into a
        // view named after the date.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlot(androidx.databinding.ObservableField<java.lang.String> ViewModelPlot, int fieldId) {
        // Bit 0x8 drives plot, which is shown in txtDescription.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirector(androidx.databinding.ObservableField<java.lang.String> ViewModelDirector, int fieldId) {
        // Bit 0x10 covers director and txtDirector only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenres(androidx.databinding.ObservableField<java.lang.String> ViewModelGenres, int fieldId) {
        // Bit 0x20 covers genres, shown in txtGenre.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt sets bit 0x40, which gates only the visibility update of layoutLoading.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableField<java.lang.String> ViewModelRating, int fieldId) {
        // Bit 0x80 covers the rating text in txtRating. The star count is tracked separately under
        // 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingStars(androidx.databinding.ObservableFloat ViewModelRatingStars, int fieldId) {
        // Bit 0x100 covers ratingStars, the float fed to ratingBar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.databinding.ObservableField<java.lang.String> ViewModelYear, int fieldId) {
        // Bit 0x200 covers year and txtYear.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPoster, int fieldId) {
        // Bit 0x400 covers the poster drawable in posterImage.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCast(androidx.databinding.ObservableField<java.lang.String> ViewModelCast, int fieldId) {
        // Bit 0x800 is the highest field bit. Together with 0x1000 and 0x2000 it makes 0x3fff the
        // mask of every bit in use.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelPlotGet = null;
        java.lang.String viewModelRatingGet = null;
        java.lang.String viewModelCastGet = null;
        java.lang.String viewModelYearGet = null;
        // Defaults when the view model or the field is null: strings stay null, the rating is
        // 0.0f, and the visibility stays 0. Since 0 is View.VISIBLE, layoutLoading is shown when
        // there is no progressVisibility to read.
        float viewModelRatingStarsGet = 0.0f;
        java.lang.String viewModelReleaseDateGet = null;
        int viewModelProgressVisibilityGet = 0;
        java.lang.String viewModelDirectorGet = null;
        java.lang.String viewModelGenresGet = null;
        android.graphics.drawable.Drawable viewModelFavoriteIconGet = null;
        android.graphics.drawable.Drawable viewModelPosterGet = null;
        android.view.View.OnClickListener viewModelOnShareClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPlayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFavoriteClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

        // A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
        // That call also sets 0x1000, so a later pass rebinds the new one.
        com.calroria.ferrari.viewmodel.MobileSingleVodViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFavoriteIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPoster = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCast = null;
        androidx.databinding.ObservableFloat viewModelRatingStars = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlot = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRating = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReleaseDate = null;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDirector = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYear = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenres = null;

        // 0x3fff spans all fourteen bits, so the read phase is skipped only on an empty mask.
        // Example: only titleText fired, so dirtyFlags is 0x2. It passes here, matches only the
        // 0x3002 block, and in the write phase only txtTitle is updated.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block mask is one field bit plus 0x3000. For example, 0x3001 = 0x2000 | 0x1000
            // | 0x1, so favoriteIcon is reread on a full invalidate, on a new view model, or when
            // favoriteIcon itself changes.
            if ((dirtyFlags & 0x3001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.favoriteIcon
                            viewModelFavoriteIcon = viewModel.favoriteIcon;
                        }
                        // Moves the change listener for local id 0 onto the current observable, or
                        // removes it when the view model is null. Skipping this would leave the
                        // binding listening to an old view model's field.
                        updateRegistration(0, viewModelFavoriteIcon);


                        // With no view model or no field, the drawable stays null and the image is
                        // cleared below.
                        if (viewModelFavoriteIcon != null) {
                            // read viewModel.favoriteIcon.get()
                            viewModelFavoriteIconGet = viewModelFavoriteIcon.get();
                        }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitleText = viewModel.titleText;
                        }
                        updateRegistration(1, viewModelTitleText);


                        if (viewModelTitleText != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleTextGet = viewModelTitleText.get();
                        }
            }
            // The listeners depend only on which view model is set, not on any field, so their
            // mask is just 0x3000. With a null view model all five stay null, and the views below
            // have their click handlers cleared.
            if ((dirtyFlags & 0x3000L) != 0) {

                        // The ternary creates the cached listener on first use. setValue returns
                        // the listener itself here, because the view model is known to be
                        // non-null.
                        if (viewModel != null) {
                            // read viewModel::onShareClick
                            viewModelOnShareClickAndroidViewViewOnClickListener = (((mViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::onPlayClick
                            viewModelOnPlayClickAndroidViewViewOnClickListener = (((mViewModelOnPlayClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPlayClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPlayClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::onFavoriteClick
                            viewModelOnFavoriteClickAndroidViewViewOnClickListener = (((mViewModelOnFavoriteClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFavoriteClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnFavoriteClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::onBackClick
                            viewModelOnBackClickAndroidViewViewOnClickListener = (((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::onCloseClick
                            viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.releaseDate
                            viewModelReleaseDate = viewModel.releaseDate;
                        }
                        updateRegistration(2, viewModelReleaseDate);


                        if (viewModelReleaseDate != null) {
                            // read viewModel.releaseDate.get()
                            viewModelReleaseDateGet = viewModelReleaseDate.get();
                        }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.plot
                            viewModelPlot = viewModel.plot;
                        }
                        updateRegistration(3, viewModelPlot);


                        if (viewModelPlot != null) {
                            // read viewModel.plot.get()
                            viewModelPlotGet = viewModelPlot.get();
                        }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.director
                            viewModelDirector = viewModel.director;
                        }
                        updateRegistration(4, viewModelDirector);


                        if (viewModelDirector != null) {
                            // read viewModel.director.get()
                            viewModelDirectorGet = viewModelDirector.get();
                        }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.genres
                            viewModelGenres = viewModel.genres;
                        }
                        updateRegistration(5, viewModelGenres);


                        if (viewModelGenres != null) {
                            // read viewModel.genres.get()
                            viewModelGenresGet = viewModelGenres.get();
                        }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            viewModelProgressVisibility = viewModel.progressVisibility;
                        }
                        // Local id 6 matches case 6, the ObservableInt handler.
                        updateRegistration(6, viewModelProgressVisibility);


                        if (viewModelProgressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rating
                            viewModelRating = viewModel.rating;
                        }
                        updateRegistration(7, viewModelRating);


                        if (viewModelRating != null) {
                            // read viewModel.rating.get()
                            viewModelRatingGet = viewModelRating.get();
                        }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ratingStars
                            viewModelRatingStars = viewModel.ratingStars;
                        }
                        // When ratingStars is null the star value keeps its 0.0f default, so the
                        // bar shows no stars.
                        updateRegistration(8, viewModelRatingStars);


                        if (viewModelRatingStars != null) {
                            // read viewModel.ratingStars.get()
                            viewModelRatingStarsGet = viewModelRatingStars.get();
                        }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.year
                            viewModelYear = viewModel.year;
                        }
                        updateRegistration(9, viewModelYear);


                        if (viewModelYear != null) {
                            // read viewModel.year.get()
                            viewModelYearGet = viewModelYear.get();
                        }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.poster
                            viewModelPoster = viewModel.poster;
                        }
                        // Local id 10, case 10, sets bit 0x400.
                        updateRegistration(10, viewModelPoster);


                        if (viewModelPoster != null) {
                            // read viewModel.poster.get()
                            viewModelPosterGet = viewModelPoster.get();
                        }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cast
                            viewModelCast = viewModel.cast;
                        }
                        // The last registration, id 11, matches the last case in onFieldChange.
                        updateRegistration(11, viewModelCast);


                        if (viewModelCast != null) {
                            // read viewModel.cast.get()
                            viewModelCastGet = viewModelCast.get();
                        }
            }
        }
        // The write phase checks the same masks again. A view is touched only when its own field
        // bit or one of the 0x3000 bits is set, so the values read above are never applied to
        // views whose fields are not dirty.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteImage, viewModelFavoriteIconGet);
        }
        // favoriteImage gets both a drawable and a click listener, under different masks, so a
        // favoriteIcon change alone does not reset its listener.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.favoriteImage.setOnClickListener(viewModelOnFavoriteClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(viewModelOnPlayClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // A null string from a missing view model or field is passed on, and the adapter shows
            // it as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCast, viewModelCastGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelPlotGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // txtSubtitle shows the release date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, viewModelReleaseDateGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtYear, viewModelYearGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The int goes straight to setVisibility, so the view model should hold one of View's
            // visibility constants. The default of 0 shows the overlay.
            this.layoutLoading.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // posterImage is cleared when the poster field or its value is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.posterImage, viewModelPosterGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Sets the bar's rating from the float, 0.0f when there is no source.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingStarsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGenre, viewModelGenresGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Rating text and stars update independently, under 0x80 and 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, viewModelRatingGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The last write; the order of these writes is free, since each targets a different
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDirector, viewModelDirectorGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to. It is replaced on every bind in which the
         * 0x3000 bits are dirty.
         */
        private com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value;
        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener and clear the handler. Otherwise it returns this instance.
         */
        public OnClickListenerImpl4 setValue(com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs on the main thread when the close target, mboundView10, is clicked, and
            // forwards the clicked view.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onBackClick on the current view model. It is reused across rebinds in
     * the same way as OnClickListenerImpl4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value;
        /**
         * Same contract as the other setValue methods: this instance for a view model, null
         * otherwise.
         */
        public OnClickListenerImpl3 setValue(com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on mboundView8 to the view model.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards clicks on favoriteImage to onFavoriteClick of the view model it was last given. It
     * is cached and retargeted like the other listeners.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value;
        public OnClickListenerImpl2 setValue(com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value) {
            this.value = value;
            // A null result lets executeBindings clear the listener on favoriteImage.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view passed to the view model is favoriteImage itself.
            this.value.onFavoriteClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onPlayClick. The instance is cached in the binding, and only the view
     * model reference changes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value;
        public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value) {
            this.value = value;
            // Returns this instance only when a view model is present.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Triggered from mboundView15.
            this.value.onPlayClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView11 to onShareClick. It is created once per binding and
     * retargeted through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value;
        public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.MobileSingleVodViewModel value) {
            this.value = value;
            // Null for a null view model, so the share target loses its handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the view model stored by the most recent setValue call.
            this.value.onShareClick(arg0); 
        }
    }
}
