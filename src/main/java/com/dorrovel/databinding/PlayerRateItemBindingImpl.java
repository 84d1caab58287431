/*
 * Keeps the row's text in step with the bound RateEntity through two dirty bits: setRateEntity
 * sets 0x1 and invalidateAll sets 0x2. Both only mark bits and call requestRebind, which defers
 * the work to executeBindings. That pass takes and clears the bits under the lock, reads the title
 * and writes it to the TextView. The constructor maps the two views and ends with invalidateAll,
 * so the first pass always runs.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;

/**
 * Binds rateEntity's title to the row text.
 */
public class PlayerRateItemBindingImpl extends PlayerRateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public PlayerRateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
        // title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayerRateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Mapping found these views by their binding tags; clearing the tags leaves getTag free
        // for other use, and setRootTag links the root back to this binding.
        this.mboundView1.setTag(null);
        this.rateItemParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not or-ed, so any bits set earlier collapse into the full-refresh bit; 0x2
            // & 0x3 is nonzero, so the next pass writes the text.
            mDirtyFlags = 0x2L;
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
        if (BR.rateEntity == variableId) {
            // A value that is not a RateEntity throws ClassCastException here; an unknown id
            // returns false and changes nothing.
            setRateEntity((com.dorrovel.model.RateEntity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setRateEntity(@Nullable com.dorrovel.model.RateEntity RateEntity) {
        this.mRateEntity = RateEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under one lock means a setter that runs during this pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.RateEntity rateEntity = mRateEntity;
        java.lang.String rateEntityTitle = null;

        // Example: after setRateEntity(null) the flags are 0x1, the title stays null and setText
        // leaves the row empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rateEntity != null) {
                // read rateEntity.title
                rateEntityTitle = rateEntity.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rateEntityTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rateEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
