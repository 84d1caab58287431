/*
 * Connects a ChannelEntity to the final-page channel card by passing it to setChannelSmallImage
 * for the card's ImageView. setChannel stores the value, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the instance lock. It reapplies the image
 * when the channel bit or the full-refresh bit is set. The constructor finds the views through
 * mapBindings, tags the root and starts a full refresh, so the first pass binds whatever channel
 * was set before it.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

/**
 * Binds the channel's small logo into the card.
 */
public class HorizontalChannelFinalItemBindingImpl extends HorizontalChannelFinalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card has no binding expression, so it is found by id and stored at slot 2 of the
        // three-slot bindings array; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.horizontalChannelItemParentView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HorizontalChannelFinalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Clearing each view's tag after lookup removes the markers mapBindings used; setRootTag then
     * ties the root view to this binding.
     */
    private HorizontalChannelFinalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than adding to them, with the full-refresh bit 0x2,
                // which the 0x3 mask in executeBindings treats the same as a channel change.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.channel == variableId) {
            setChannel((com.dorrovel.model.entites.ChannelEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.dorrovel.model.entites.ChannelEntity Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Bit 0x1 records a channel change; two setChannel calls before the next pass bind
            // only the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ChannelEntity channel = mChannel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null channel is still passed to the image binder, so what the view shows for null
            // depends on that function.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelSmallImage(this.mboundView1, channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
