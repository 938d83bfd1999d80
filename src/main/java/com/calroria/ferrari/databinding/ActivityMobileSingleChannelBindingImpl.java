/*
 * Binds the single-channel screen to a MobileSingleChannelViewModel. Three visibility ints, three
 * strings and a drawable from the view model are each watched in their own observable slot, and
 * three view model methods become click handlers. A change in slot n sets only that slot's bit,
 * setViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings snapshots and clears the
 * bits, re-reads and re-registers each observable whose mask they hit, and then writes only the
 * matching views. Every value mask includes 0x180, so a new view model or a full invalidation
 * refreshes everything, while one observable's change touches one view.
 */
package com.calroria.ferrari.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calroria.ferrari.R;

public class ActivityMobileSingleChannelBindingImpl extends ActivityMobileSingleChannelBinding {

	/**
	 * Null because this layout has no included layouts that need bindings of their own.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Indices 10 to 17 are for views reached by id. Indices 0 to 9 are the views whose tags
		// the constructor clears, and every index stays below the 18 passed to mapBindings.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.appbarLayout, 10);
		sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
		sViewsWithIds.put(R.id.posterImageView, 12);
		sViewsWithIds.put(R.id.toolbar, 13);
		sViewsWithIds.put(R.id.nestedScrollView, 14);
		sViewsWithIds.put(R.id.slideView, 15);
		sViewsWithIds.put(R.id.epgDaysRecyclerView, 16);
		sViewsWithIds.put(R.id.epgItemsRecyclerView, 17);
	}

	// views
	@NonNull
	private final android.widget.ImageView mboundView4;
	/**
	 * mboundView4 and mboundView8 have no superclass field; they only carry the back and play
	 * click handlers.
	 */
	@NonNull
	private final android.widget.ImageView mboundView8;
	// reused click listeners
	private OnClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;
	/**
	 * Created on first use and then reused; setValue repoints each at the current view model on
	 * every rebuild.
	 */
	private OnClickListenerImpl1 mViewModelOnPlayClickAndroidViewViewOnClickListener;
	private OnClickListenerImpl2 mViewModelOnEpgClickAndroidViewViewOnClickListener;

	// pending-rebind bits: 0x1 progressVisibility, 0x2 favoriteIcon, 0x4 epgVisibility, 0x8 timeText,
	// 0x10 channelName, 0x20 emptyEpgVisibility, 0x40 dateText, 0x80 view model, 0x100 everything
	private long mDirtyFlags = -1L;

	public ActivityMobileSingleChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 18 is the length of the bindings array, covering indices 0 to 17.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ActivityMobileSingleChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven observable slots, 0 to 6, one per watched view model field. Each bindings index
		// must match the superclass parameter's type and position, or the cast fails or a view
		// lands in the wrong field.
		super(bindingComponent, root, 7
				, (com.google.android.material.appbar.AppBarLayout) bindings[10]
				, (android.widget.ImageView) bindings[5]
				, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
				, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (androidx.recyclerview.widget.RecyclerView) bindings[16]
				, (androidx.recyclerview.widget.RecyclerView) bindings[17]
				, (android.widget.LinearLayout) bindings[7]
				, (android.widget.FrameLayout) bindings[9]
				, (androidx.core.widget.NestedScrollView) bindings[14]
				, (android.widget.TextView) bindings[6]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.FrameLayout) bindings[15]
				, (android.widget.TextView) bindings[1]
				, (android.widget.FrameLayout) bindings[13]
		);
		this.coordinatorLayout.setTag(null);
		this.dateTextView.setTag(null);
		this.loadingLayout.setTag(null);
		this.emptyEpgTextView.setTag(null);
		this.epgLayout.setTag(null);
		// Indices 4 and 8 are the two clickable images the superclass does not expose.
		this.mboundView4 = (android.widget.ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView8 = (android.widget.ImageView) bindings[8];
		this.mboundView8.setTag(null);
		this.favoriteImageView.setTag(null);
		this.timeTextView.setTag(null);
		this.titleTextView.setTag(null);
		setRootTag(root);
		// If no view model is set before the first pass runs, the visibility ints stay 0
		// (View.VISIBLE), the texts and drawable are null, and every click listener is null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x100 is in every mask, so assigning it alone is enough to refresh all views.
			mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit remains; executeBindings clears them all at once.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 1 is accepted; other ids return false, and a value of the wrong type
		// fails the cast.
		if (1 == variableId) {
			setViewModel((com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x80 is in every mask, so a new view model re-reads all seven observables, moves
			// their registrations and rebuilds the three handlers.
			mDirtyFlags |= 0x80L;
		}
		// Reports variable 1 to property-change listeners; requestRebind then schedules the pass
		// instead of running it here.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers here must match those given to updateRegistration in executeBindings: 0
		// progressVisibility, 1 favoriteIcon, 2 epgVisibility, 3 timeText, 4 channelName, 5
		// emptyEpgVisibility, 6 dateText. A mismatch casts to the wrong type or marks the wrong
		// bit.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
			case 1:
				return onChangeViewModelFavoriteIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
			case 2:
				return onChangeViewModelEpgVisibility((androidx.databinding.ObservableInt) object, fieldId);
			case 3:
				return onChangeViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 4:
				return onChangeViewModelChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 5:
				return onChangeViewModelEmptyEpgVisibility((androidx.databinding.ObservableInt) object, fieldId);
			case 6:
				return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
		// Only a whole-value change (fieldId 0) counts. Each handler below follows the same rule
		// with its own bit, from 0x1 for slot 0 up to 0x40 for slot 6.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelFavoriteIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFavoriteIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEpgVisibility(androidx.databinding.ObservableInt ViewModelEpgVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelChannelName(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEmptyEpgVisibility(androidx.databinding.ObservableInt ViewModelEmptyEpgVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change made while views are being written
			// sets a new bit and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once, so the pass uses a single view model throughout.
		com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel viewModel = mViewModel;
		int viewModelEpgVisibilityGet = 0;
		int viewModelEmptyEpgVisibilityGet = 0;
		java.lang.String viewModelTimeTextGet = null;
		java.lang.String viewModelDateTextGet = null;
		int viewModelProgressVisibilityGet = 0;
		android.graphics.drawable.Drawable viewModelFavoriteIconGet = null;
		java.lang.String viewModelChannelNameGet = null;
		OnClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener = null;
		OnClickListenerImpl1 viewModelOnPlayClickAndroidViewViewOnClickListener = null;
		OnClickListenerImpl2 viewModelOnEpgClickAndroidViewViewOnClickListener = null;
		// 0x1ff is all nine bits. Example: timeText.set reports slot 3, which sets 0x8; 0x8 meets
		// only 0x188, so only timeText is re-read and only timeTextView is rewritten.
		if ((dirtyFlags & 0x1ffL) != 0) {

			// 0x184 = epgVisibility (0x4) | view model (0x80) | everything (0x100); each block
			// below pairs its own bit with 0x180 the same way.
			if (((dirtyFlags & 0x184L) != 0)) {

				// read viewModel.epgVisibility
				androidx.databinding.ObservableInt viewModelEpgVisibility = null;
				if (viewModel != null) {
					viewModelEpgVisibility = viewModel.epgVisibility;
				}
				// Moves slot 2 to the current ObservableInt, or empties it when there is no view
				// model, so an old view model's field stops triggering rebinds.
				updateRegistration(2, viewModelEpgVisibility);

				// read viewModel.epgVisibility.get()
				if (viewModelEpgVisibility != null) {
					// Without a view model or field the value keeps its initial 0, which
					// setVisibility treats as View.VISIBLE.
					viewModelEpgVisibilityGet = viewModelEpgVisibility.get();
				}
			}
			if (((dirtyFlags & 0x1a0L) != 0)) {

				// read viewModel.emptyEpgVisibility
				androidx.databinding.ObservableInt viewModelEmptyEpgVisibility = null;
				if (viewModel != null) {
					viewModelEmptyEpgVisibility = viewModel.emptyEpgVisibility;
				}
				updateRegistration(5, viewModelEmptyEpgVisibility);

				// read viewModel.emptyEpgVisibility.get()
				if (viewModelEmptyEpgVisibility != null) {
					viewModelEmptyEpgVisibilityGet = viewModelEmptyEpgVisibility.get();
				}
			}
			if (((dirtyFlags & 0x188L) != 0)) {

				// read viewModel.timeText
				androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
				if (viewModel != null) {
					viewModelTimeText = viewModel.timeText;
				}
				updateRegistration(3, viewModelTimeText);

				// read viewModel.timeText.get()
				if (viewModelTimeText != null) {
					viewModelTimeTextGet = viewModelTimeText.get();
				}
			}
			if (((dirtyFlags & 0x1c0L) != 0)) {

				// read viewModel.dateText
				androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
				if (viewModel != null) {
					viewModelDateText = viewModel.dateText;
				}
				updateRegistration(6, viewModelDateText);

				// read viewModel.dateText.get()
				if (viewModelDateText != null) {
					viewModelDateTextGet = viewModelDateText.get();
				}
			}
			if (((dirtyFlags & 0x181L) != 0)) {

				// read viewModel.progressVisibility
				androidx.databinding.ObservableInt viewModelProgressVisibility = null;
				if (viewModel != null) {
					viewModelProgressVisibility = viewModel.progressVisibility;
				}
				updateRegistration(0, viewModelProgressVisibility);

				// read viewModel.progressVisibility.get()
				if (viewModelProgressVisibility != null) {
					viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
				}
			}
			if (((dirtyFlags & 0x182L) != 0)) {

				// read viewModel.favoriteIcon
				androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFavoriteIcon = null;
				if (viewModel != null) {
					viewModelFavoriteIcon = viewModel.favoriteIcon;
				}
				updateRegistration(1, viewModelFavoriteIcon);

				// read viewModel.favoriteIcon.get()
				if (viewModelFavoriteIcon != null) {
					viewModelFavoriteIconGet = viewModelFavoriteIcon.get();
				}
			}
			if (((dirtyFlags & 0x190L) != 0)) {

				// read viewModel.channelName
				androidx.databinding.ObservableField<java.lang.String> viewModelChannelName = null;
				if (viewModel != null) {
					viewModelChannelName = viewModel.channelName;
				}
				updateRegistration(4, viewModelChannelName);

				// read viewModel.channelName.get()
				if (viewModelChannelName != null) {
					viewModelChannelNameGet = viewModelChannelName.get();
				}
			}
			// 0x180: the handlers depend only on which view model is set, so observable changes
			// never rebuild them.
			if ((dirtyFlags & 0x180L) != 0) {

				// With a null view model all three locals stay null, and the views below lose
				// their click listeners.
				if (viewModel != null) {
					// read viewModel::onBackClick
					viewModelOnBackClickAndroidViewViewOnClickListener = ((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel);
					// read viewModel::onPlayClick
					viewModelOnPlayClickAndroidViewViewOnClickListener = ((mViewModelOnPlayClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPlayClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPlayClickAndroidViewViewOnClickListener).setValue(viewModel);
					// read viewModel::onEpgClick
					viewModelOnEpgClickAndroidViewViewOnClickListener = ((mViewModelOnEpgClickAndroidViewViewOnClickListener == null) ? (mViewModelOnEpgClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnEpgClickAndroidViewViewOnClickListener).setValue(viewModel);
				}
			}
		}
		// Views are written only after every value is read, each under the same mask as its read.
		if ((dirtyFlags & 0x182L) != 0) {
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteImageView, viewModelFavoriteIconGet);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			this.favoriteImageView.setOnClickListener(viewModelOnEpgClickAndroidViewViewOnClickListener);
			this.mboundView4.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
			this.mboundView8.setOnClickListener(viewModelOnPlayClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewModelDateTextGet);
		}
		if ((dirtyFlags & 0x188L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, viewModelTimeTextGet);
		}
		if ((dirtyFlags & 0x184L) != 0) {
			// Visibility ints go straight to setVisibility, so the view model must hold
			// View.VISIBLE, INVISIBLE or GONE.
			this.epgLayout.setVisibility(viewModelEpgVisibilityGet);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			this.loadingLayout.setVisibility(viewModelProgressVisibilityGet);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {
			this.emptyEpgTextView.setVisibility(viewModelEmptyEpgVisibilityGet);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelChannelNameGet);
		}
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		/**
		 * The view model whose onBackClick handles clicks. setValue returns null for a null view
		 * model, so no listener is installed without a target.
		 */
		private com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value;

		public OnClickListenerImpl setValue(com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onBackClick(arg0);
		}
	}
	/**
	 * Forwards clicks to onPlayClick, with the same setValue rule as OnClickListenerImpl.
	 */
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
		private com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value;

		public OnClickListenerImpl1 setValue(com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onPlayClick(arg0);
		}
	}
	/**
	 * Forwards clicks to onEpgClick, with the same setValue rule; executeBindings attaches it to
	 * favoriteImageView.
	 */
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
		private com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value;

		public OnClickListenerImpl2 setValue(com.calroria.ferrari.viewmodel.MobileSingleChannelViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onEpgClick(arg0);
		}
	}
}
