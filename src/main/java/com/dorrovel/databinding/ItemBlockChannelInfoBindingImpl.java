/*
 * Fills a channel header from one ChannelEntity. The cover and logo are set through the
 * ImageBinderKt binders, and the title and description are written to two TextViews. setChannel
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the instance lock
 * and, on a channel change or a full refresh, rewrites all four views together. The constructor
 * finds every view by its binding tag, tags the root and starts a full refresh, so the first pass
 * binds the current channel.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;

/**
 * Binds the channel's cover, logo, title and description.
 */
public class ItemBlockChannelInfoBindingImpl extends ItemBlockChannelInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is reached through a binding tag. The root is slot 0, and slots
     * 1 to 4 are the cover, the logo, the title and the description.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBlockChannelInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots match the root plus the four bound views; mapBindings fills them in one
        // walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBlockChannelInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root both carries a binding tag and serves as the base class's view, so its tag is
        // cleared like the others.
        this.itemBlockBannerSliderParentView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag ties the root view to this binding after all per-view tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x2, which the 0x3 mask treats the
                // same as a channel change.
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
            // Bit 0x1 records the change; several setChannel calls before the next pass bind only
            // the last channel.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter called during this pass sets a fresh bit and
            // schedules its own later pass.
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ChannelEntity channel = mChannel;
        java.lang.String channelTitle = null;
        java.lang.String channelDescription = null;

        // A null channel leaves title and description null, and the setText calls below then clear
        // both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {

                if (channel != null) {
                    // read channel.title
                    channelTitle = channel.getTitle();
                    // read channel.description
                    channelDescription = channel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four updates share the 0x3 test, so a channel change or a full refresh rewrites
            // the cover, logo, title and description together. The two image binders receive the
            // channel itself, even when it is null.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelCoverImage(this.mboundView1, channel);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelBigImage(this.mboundView2, channel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, channelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, channelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
