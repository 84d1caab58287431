/*
 * Connects the programs screen layout to a ProgramsViewModel and shows the progress bar only while
 * the view model's inProgress LiveData holds true. The constructor maps the inflated view tree
 * into an 18-slot array, hands the slots to the superclass and links the included no-connection
 * placeholder as a child binding. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * re-reads the view model when bit 0x2, 0x4 or 0x8 is set, and always forwards to the child
 * binding so its own pending changes run too.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.BR;

public class FragmentProgramsBindingImpl extends FragmentProgramsBinding  {

    /**
     * Records which slot hosts an included layout: slot 1 (the RelativeLayout) contains the
     * no_connection_placeholder layout, whose binding lands in slot 3. The size 18 must match the
     * slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {3},
            new int[] {com.dorrovel.R.layout.no_connection_placeholder});
        // Views that have an id but no binding expression are found through this table, which
        // gives each id its slot, 4 through 17. Slots 0 to 2 are the tagged views and slot 3 is
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemLayout, 4);
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemImage, 5);
        sViewsWithIds.put(com.dorrovel.R.id.channelLogoImage, 6);
        sViewsWithIds.put(com.dorrovel.R.id.infoLayout, 7);
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemTitle, 8);
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemSeasonsCount, 9);
        sViewsWithIds.put(com.dorrovel.R.id.imageViewDividerSeasons, 10);
        sViewsWithIds.put(com.dorrovel.R.id.recyclerViewGenres, 11);
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemReleaseDate, 12);
        sViewsWithIds.put(com.dorrovel.R.id.selectedItemDescription, 13);
        sViewsWithIds.put(com.dorrovel.R.id.homeNestedScrollView, 14);
        sViewsWithIds.put(com.dorrovel.R.id.homeRecyclerView, 15);
        sViewsWithIds.put(com.dorrovel.R.id.ourChannelsTitle, 16);
        sViewsWithIds.put(com.dorrovel.R.id.recyclerViewChannels, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks root and fills an Object[18] according to sIncludes and sViewsWithIds, and
     * the filled array is handed to the private constructor.
     */
    public FragmentProgramsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Field 0 is the placeholder binding and
        // field 1 is viewModel.inProgress, matching the cases in onFieldChange. Each slot is cast
        // to the type the superclass expects, so the layout and these casts must stay in step.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to locate bound views are cleared once mapping is done.
        this.homeProgressBar.setTag(null);
        this.homeRootView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include as a child lets its changes reach this binding through local
        // field 0.
        setContainedBinding(this.noConnectionPlaceholder);
        setRootTag(root);
        // Puts the binding into the 0x8 state so that the first executeBindings reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x8 alone falls inside the 0xe mask that triggers
        // a full re-read, so no earlier bit is needed.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any bit set or the placeholder reports its own
        // pending bindings.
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
        // 27: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.ProgramsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.ProgramsViewModel ViewModel) {
        // The reference is stored before the flag is set, so a rebind sees the new view model. For
        // example, flags 0x0 become 0x4, and 0x4 & 0xe is nonzero, so the next executeBindings
        // re-reads inProgress.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used at registration. An unknown index returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Property-specific ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // A LiveData emission arrives as BR._all and sets bit 0x2, which lies inside the 0xe mask,
        // so the next pass re-reads the value.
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
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a flag set after this
        // point starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        boolean viewModelInProgressSafeUnbox = false;
        com.dorrovel.viewmodel.ProgramsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelInProgressGetValue = null;

        // Mask 0xe covers inProgress, viewModel and the invalidate-all bit. A change flagged only
        // in bit 0x1 skips this block, and only the child binding is re-executed below.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // This runs even when viewModelInProgress is null. The observer in slot 1 then
                // moves to the current LiveData, or is dropped when the view model or its LiveData
                // is null.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.value
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }


                // read safeUnbox(viewModel.inProgress.value)
                viewModelInProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelInProgressSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.inProgress.value ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = (viewModelInProgressSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null view model, a null LiveData and a null value all unbox to false and give
        // View.GONE. Only a held true gives View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.homeProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // The placeholder's pending bindings run on every pass, whichever local flags were set.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.inProgress.value ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): viewModel.inProgress.value ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
