/*
 * Binds the search screen layout to a SearchViewModel and shows the progress bar only while the
 * view model's inProgress LiveData holds true. The static tables tell mapBindings where each view
 * goes in a 10-slot array, and the private constructor hands those slots to the superclass fields.
 * Setters and change callbacks only set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits in one step and pushes the values to
 * the views. The included no-connection placeholder binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Slot 0, the root RelativeLayout, holds one included layout, the placeholder, and its binding
     * is stored in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {2},
            new int[] {R.layout.no_connection_placeholder});
        // Maps view ids to slots 3 to 9 of the bindings array. The constructor's casts use the
        // same indices, so a change here needs the matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.searchEditTextContainer, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.searchNestedScrollView, 6);
        sViewsWithIds.put(R.id.searchResultsRecyclerView, 7);
        sViewsWithIds.put(R.id.noResultLayout, 8);
        sViewsWithIds.put(R.id.noResultText, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated root and fills a 10-element array, which the private
     * constructor below then unpacks.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 for the placeholder binding and id
        // 1 for viewModel.inProgress, matching the cases in onFieldChange. Slot 1, the progress
        // bar, is the only view here that gets a value from an expression.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find this view during mapping; the progress bar's tag is cleared
        // the same way below.
        this.mboundView0.setTag(null);
        // Links the included placeholder to this binding as its child.
        setContainedBinding(this.noConnectionPlaceholder);
        this.searchProgressBar.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.dorrovel.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the placeholder, so any LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Bit 0x2 falls in the 0xe mask, so a new inProgress value refreshes the progress bar.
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
        // Copies and clears the flags in one locked step, so changes that arrive during the work
        // below are kept for the next pass instead of lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.viewmodel.SearchViewModel viewModel = mViewModel;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelInProgressGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;

        // 0xe covers viewModel.inProgress (0x2), viewModel (0x4) and the full-rebind flag (0x8). A
        // placeholder-only change (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Re-registers slot 1 on each pass, so replacing the view model or its LiveData
                // moves observation to the new object; null drops the old observation.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.get()
                    viewModelInProgressGet = viewModelInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.get())
                viewModelInProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGet);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelInProgressGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.get()) ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.searchProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // Runs the placeholder's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
