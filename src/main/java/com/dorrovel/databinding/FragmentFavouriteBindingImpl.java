/*
 * Binds the favourites screen, mapping 16 view slots, keeping the progress bar's visibility in
 * step with the view model's inProgress LiveData, and forwarding work to the included placeholder
 * binding. Dirty bits record why a rebind is needed: 0x1 placeholder changed, 0x2 inProgress
 * emitted, 0x4 view model replaced, 0x8 full invalidation. setViewModel and LiveData callbacks set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the LiveData as local field 1 and applies VISIBLE or GONE. The placeholder is
 * rebound at the end of every pass.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorrovel.BR;
import com.dorrovel.R;

public class FragmentFavouriteBindingImpl extends FragmentFavouriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes the placeholder layout, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {2},
            new int[] {R.layout.no_connection_placeholder});
        // Slots 3 to 15 are looked up by view ID. The progress bar in slot 1 is not listed, so
        // mapBindings finds it by its binding tag, and the constructor clears that tag afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 3);
        sViewsWithIds.put(R.id.textViewFavourites, 4);
        sViewsWithIds.put(R.id.linearLayoutProjectInfo, 5);
        sViewsWithIds.put(R.id.textViewTitle, 6);
        sViewsWithIds.put(R.id.textViewSeasonsCount, 7);
        sViewsWithIds.put(R.id.imageViewDividerSeasons, 8);
        sViewsWithIds.put(R.id.recyclerViewGenres, 9);
        sViewsWithIds.put(R.id.textViewReleaseDate, 10);
        sViewsWithIds.put(R.id.textViewDescription, 11);
        sViewsWithIds.put(R.id.favNestedScrollView, 12);
        sViewsWithIds.put(R.id.favRecyclerView, 13);
        sViewsWithIds.put(R.id.favoriteEmptyPlaceholder, 14);
        sViewsWithIds.put(R.id.imageView, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the placeholder binding and 1 is the
        // inProgress LiveData.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.favProgressBar.setTag(null);
        // The root ConstraintLayout is kept privately; it has no public field in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noConnectionPlaceholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the highest of the four reason bits and stands for a full invalidation.
                mDirtyFlags = 0x8L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.FavouritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrovel.viewmodel.FavouritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model was replaced, which makes the next pass re-read
            // inProgress from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                // The unchecked cast holds only because field 1 is registered only with the
                // inProgress LiveData.
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // A LiveData emission arrives as BR._all, so every emission marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        com.dorrovel.viewmodel.FavouritesViewModel viewModel = mViewModel;

        // 0xe: inProgress changed, view model replaced, or full rebind requested
        if ((dirtyFlags & 0xeL) != 0) {

                // With a null view model, viewModelInProgress stays null and the bar ends up
                // hidden.
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Re-registers local field 1 on the current LiveData, replacing any earlier
                // observation, so a new view model's emissions trigger rebinds. A null value
                // removes the observation.
                updateLiveDataRegistration(1, viewModelInProgress);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                boolean viewModelInProgressGetValue = false;

                // safeUnbox turns null into false. For example, a value of true gives VISIBLE,
                // while null or false gives GONE.
                viewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
                // The 0x20 and 0x10 bits go only into the local copy and record which branch of
                // the ternary was taken; nothing later in this pass reads them.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelInProgressGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only when bit 0x2, 0x4 or 0x8 is set. A placeholder-only change gives 0x1 & 0xe
            // = 0 and skips setVisibility.
            this.favProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // The included binding runs its own pending work on every pass, whatever this binding's
        // bits were.
        executeBindingsOn(noConnectionPlaceholder);
    }
}
