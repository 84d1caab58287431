/*
 * Data-binding implementation for a layout with a FrameLayout root and one id-mapped TextView,
 * where no expression is bound. Construction collects the views, marks the binding dirty and
 * requests a rebind; executeBindings then only clears the flags. setSeason stores the entity but
 * sets no dirty bit and requests no rebind, so assigning a season starts no binding pass.
 * hasPendingBindings is true between invalidateAll and the next executeBindings.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

/**
 * Stores season only: the layout binds no expression, since the adapter writes the text and colour.
 */
public class SeasonNumberItemProjectFinalBindingImpl extends SeasonNumberItemProjectFinalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Value 1 is the slot mapBindings fills for this view; the constructor reads the TextView
        // from bindings[1].
        sViewsWithIds.put(R.id.textViewSeasonCount, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SeasonNumberItemProjectFinalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: slot 0 for the root FrameLayout, slot 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SeasonNumberItemProjectFinalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this layout has, so setting it marks the whole binding stale.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.season == variableId) {
            setSeason((com.dorrovel.model.entites.SeasonEntity) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void setSeason(@Nullable com.dorrovel.model.entites.SeasonEntity Season) {
        this.mSeason = Season;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
