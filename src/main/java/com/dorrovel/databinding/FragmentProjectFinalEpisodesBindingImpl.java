/*
 * Concrete binding for the episodes layout. It locates the layout's views once and hands them to
 * the parent's fields, and it has no variables or expressions to update. mapBindings fills a
 * 12-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 11 are the views listed by id
 * in sViewsWithIds. invalidateAll sets a bit and requests a rebind, and executeBindings only
 * clears it.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProjectFinalEpisodesBindingImpl extends FragmentProjectFinalEpisodesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalTopBackgroundPlayer, 1);
        sViewsWithIds.put(com.dorrovel.R.id.previewImage, 2);
        sViewsWithIds.put(com.dorrovel.R.id.textViewTitle, 3);
        sViewsWithIds.put(com.dorrovel.R.id.volumeButton, 4);
        sViewsWithIds.put(com.dorrovel.R.id.volumeButtonImage, 5);
        sViewsWithIds.put(com.dorrovel.R.id.nestedScrollViewRecyclers, 6);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalPromosRecyclerView, 7);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalTrailersRecyclerView, 8);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalEpisodesRecyclerView, 9);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalSeasonsRecycler, 10);
        sViewsWithIds.put(com.dorrovel.R.id.progressBarEpisodes, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProjectFinalEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProjectFinalEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: hasPendingBindings stays true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so a caller cannot tell an unknown variable
        // from a known one here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all-ones. The initializer runs before the constructor body, so invalidateAll there
     * replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
