/*
 * Wires the continue-watching screen's views into typed fields and keeps the included
 * no-connection placeholder binding in step with this one. The public constructor gathers the
 * views into an array by slot, and the private constructor casts each slot into the parent's
 * fields. Invalidation, pending checks, the lifecycle owner and every rebind pass are all
 * forwarded to the placeholder binding. The dirty flags use bit 0x1 for a placeholder change and
 * 0x4 for a full invalidation. executeBindings writes no attribute of its own: it clears the flags
 * and rebinds the placeholder.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorrovel.BR;
import com.dorrovel.R;

public class FragmentContinueWatchingBindingImpl extends FragmentContinueWatchingBinding  {

    /**
     * One layout is included inside the view in slot 1, and its binding is stored in slot 2 of the
     * 8-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {2},
            new int[] {R.layout.no_connection_placeholder});
        // Maps each view ID to the array slot where mapBindings stores that view; slots 3 to 7
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favProgressBar, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.continueWatchingRecyclerView, 5);
        sViewsWithIds.put(R.id.favoriteEmptyPlaceholder, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces the value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentContinueWatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills 8 slots, using sIncludes and
        // sViewsWithIds to decide which slot each view goes in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContinueWatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one handled is field 0, the
        // placeholder binding. Slot 0 is the root scroll view and slot 1 the RelativeLayout that
        // hosts the include.
        super(bindingComponent, root, 1
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view.
        this.favNestedScrollView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one so that it rebinds as part of this binding's
        // passes.
        setContainedBinding(this.noConnectionPlaceholder);
        // Stores this binding on the root view, so that bind() on the same view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation covers every narrower bit.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so its views refresh in the same pass.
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
        // A pending change inside the placeholder counts as pending here, even when this binding's
        // own flags are zero.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false and changes nothing. A value
        // of the wrong type throws ClassCastException when it is cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.ContinueWatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrovel.viewmodel.ContinueWatchingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout's observers follow the same lifecycle.
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the placeholder binding; any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only BR._all, which means the whole object changed, marks bit 0x1 and reports true; a
        // single-property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own to run, so the pass clears the flags and then
            // hands off to the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noConnectionPlaceholder);
    }
}
