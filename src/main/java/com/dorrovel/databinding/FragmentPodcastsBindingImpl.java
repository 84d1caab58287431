/*
 * Wires one PodcastsViewModel into a fifteen-slot view tree whose root is a FrameLayout and whose
 * slot 2 holds an included child binding. Setters, LiveData callbacks and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock, and re-reads viewModel.inProgress only when a bit in 0xe is set. It then always lets
 * the child run its own bindings. The child also shares this binding's lifecycle owner and
 * invalidation, and counts toward hasPendingBindings.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorrovel.BR;
import com.dorrovel.R;

/**
 * Shows podcastsProgressBar only while viewModel.inProgress holds true, and passes rebinds and the
 * lifecycle owner on to the included no-connection placeholder.
 */
public class FragmentPodcastsBindingImpl extends FragmentPodcastsBinding  {

    /**
     * Tells mapBindings that the view in slot 0 holds one include of no_connection_placeholder
     * whose binding lands in slot 2; 15 is the total slot count, the same number the constructor
     * passes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 3 to 14 for views reached only by id; the root (slot 0) and the progress
     * bar (slot 1) are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {2},
            new int[] {R.layout.no_connection_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectedItemLayout, 3);
        sViewsWithIds.put(R.id.selectedItemImage, 4);
        sViewsWithIds.put(R.id.channelLogoImage, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.selectedItemTitle, 7);
        sViewsWithIds.put(R.id.selectedItemSeasonsCount, 8);
        sViewsWithIds.put(R.id.imageViewDividerSeasons, 9);
        sViewsWithIds.put(R.id.recyclerViewGenres, 10);
        sViewsWithIds.put(R.id.selectedItemReleaseDate, 11);
        sViewsWithIds.put(R.id.selectedItemDescription, 12);
        sViewsWithIds.put(R.id.podcastsNestedScrollView, 13);
        sViewsWithIds.put(R.id.podcastsRecyclerView, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPodcastsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 15-entry array indexed by slot, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order, so each index must
     * match the view type it is cast to; a mismatched layout throws ClassCastException here.
     */
    private FragmentPodcastsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slots: 0 the placeholder, 1 viewModel.inProgress.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ProgressBar) bindings[1]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the binding tags that mapBindings used to find these two views.
        this.mboundView0.setTag(null);
        this.podcastsProgressBar.setTag(null);
        // Links the placeholder to this binding as its container, so rebind requests from the
        // child go through this binding.
        setContainedBinding(this.noConnectionPlaceholder);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass computes
        // the progress bar visibility and binds the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone passes the 0xe test in executeBindings, and
                // the child is bound on every pass anyway.
                mDirtyFlags = 0x8L;
        }
        // Also resets the child, so a full refresh redoes the placeholder's bindings too.
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included child reports pending work.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.PodcastsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.PodcastsViewModel ViewModel) {
        // Written before the bit is set under the lock, so a pass that sees 0x4 also sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 & 0xe is nonzero, so a new model, null included, makes the next pass re-read
            // inProgress and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning true is what makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies outside the 0xe mask, so this alone leaves the progress bar
                    // untouched and leads only to the child being rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside the 0xe mask, so a new inProgress value recomputes the
                    // visibility on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step, so changes that arrive during the rest of
        // the pass set fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        com.dorrovel.viewmodel.PodcastsViewModel viewModel = mViewModel;

        // 0xe covers inProgress (0x2), viewModel (0x4) and full refresh (0x8). After setViewModel
        // the flags are 0x4 and 0x4 & 0xe = 0x4, so this runs, while flags of only 0x1 give 0 and
        // skip it.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Observes the current LiveData in slot 1 and replaces any earlier one; null drops
                // the observation. Updates reach onFieldChange only once a lifecycle owner is set.
                updateLiveDataRegistration(1, viewModelInProgress);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                boolean viewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
                // safeUnbox turns a null Boolean into false, so a null model, a null LiveData or
                // an unset value all give GONE; only true gives VISIBLE.
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Same mask as above, so the value written is always the one just computed, never the
            // initial 0, which equals View.VISIBLE.
            this.podcastsProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // Runs unconditionally, so the child binds even when none of this binding's bits were set.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
