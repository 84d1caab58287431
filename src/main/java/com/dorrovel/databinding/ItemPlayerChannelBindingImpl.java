/*
 * Pushes the channel and selection values onto the item's views. Each setter stores its value,
 * sets its bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bit 0x4 means a
 * full refresh; invalidateAll sets it, and the constructor calls invalidateAll so the first pass
 * fills every view. The logo goes to the ImageView through setChannelSmallImage, and the selection
 * switches the View in slot 2 between VISIBLE and INVISIBLE.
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
 * Binds channel to the logo, and isSelected to the marker under the card.
 */
public class ItemPlayerChannelBindingImpl extends ItemPlayerChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has an id but no binding tag, so it is placed in slot 3, after the three tagged
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.horizontalChannelItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ItemPlayerChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: root, logo, marker and card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlayerChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because neither variable is an observable field that needs a listener.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.view.View) bindings[2];
        // Clears the tags that mapBindings read, so these views no longer carry binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Even if no setter is ever called, the first pass runs with null values: the logo helper
        // gets null and the marker is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already matches both masks in
            // executeBindings, 0x6 and 0x5.
            mDirtyFlags = 0x4L;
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
        // Lets generic code set variables by BR id; it returns false for ids this layout does not
        // declare.
        if (BR.channel == variableId) {
            setChannel((com.dorrovel.model.entites.ChannelEntity) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setChannel(@Nullable com.dorrovel.model.entites.ChannelEntity Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // The lock keeps this update from racing with executeBindings, which reads and clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding first; the views only change when the requested
        // rebind runs.
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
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
            // Reading and clearing under one lock means a setter that runs during the pass sets a
            // fresh bit and gets another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ChannelEntity channel = mChannel;
        java.lang.Boolean isSelected = mIsSelected;
        int isSelectedViewVisibleViewInvisible = 0;

        // Example: calling only setIsSelected(true) leaves dirtyFlags at 0x2. 0x2 & 0x6 is
        // nonzero, so the marker becomes VISIBLE; 0x2 & 0x5 is zero, so the logo is not rebound.
        // safeUnbox turns a null Boolean into false, which gives INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isSelected ? View.VISIBLE : View.INVISIBLE
            isSelectedViewVisibleViewInvisible = ViewDataBinding.safeUnbox(isSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a new channel or a full refresh, and channel may be null here.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelSmallImage(this.mboundView1, channel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(isSelectedViewVisibleViewInvisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
