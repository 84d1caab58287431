/*
 * Shows a CaptionsEntity in the item_caption views. Its language becomes the TextView text, and
 * its selected state picks the inner ConstraintLayout's background color. setItem and
 * invalidateAll set dirty bits under a lock and request a rebind. executeBindings later snapshots
 * and clears those bits, reads the item, and updates both views when bit 0x1 (item) or 0x2 (full
 * invalidation) is set. A null item gives null text and a transparent background.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ItemCaptionBindingImpl extends ItemCaptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 slots. Index 0 becomes qualityItemParentView, 1 the inner ConstraintLayout and 2
        // the TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The inner ConstraintLayout has no public field, so it is kept privately for the
        // background binding.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.qualityItemParentView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and replaces any pending item bit. Both bits fall
                // inside the 0x3 mask that executeBindings tests.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.dorrovel.model.entites.CaptionsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrovel.model.entites.CaptionsEntity Item) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new item. notifyPropertyChanged tells observers of BR.item, and requestRebind schedules
        // the view update.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setItem during this pass sets
        // fresh bits and requests its own rebind, so it isn't lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.CaptionsEntity item = mItem;
        boolean itemIsSelected = false;
        java.lang.String itemLanguage = null;
        android.graphics.drawable.ColorDrawable androidxDatabindingAdaptersConvertersConvertColorToDrawableItemBooleanMboundView1AndroidColorTransparentItemBooleanMboundView1AndroidColorWhiteTransparent30p = null;
        int itemIsSelectedMboundView1AndroidColorWhiteTransparent30pMboundView1AndroidColorTransparent = 0;

        // Either bit passes this mask. For example, dirtyFlags 0x1 after setItem or 0x2 after
        // invalidateAll both give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item, itemIsSelected stays false and itemLanguage stays null.
                    if (item != null) {
                        // read item.isSelected()
                        itemIsSelected = item.isSelected();
                        // read item.language
                        itemLanguage = item.getLanguage();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                        // read item.isSelected() ? @color/white_transparent_30p:@color/transparent
                        itemIsSelectedMboundView1AndroidColorWhiteTransparent30pMboundView1AndroidColorTransparent = ((itemIsSelected) ? (getColorFromResource(mboundView1, R.color.white_transparent_30p)) : (getColorFromResource(mboundView1, R.color.transparent)));

                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(item.isSelected() ? @color/white_transparent_30p:@color/transparent)
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableItemBooleanMboundView1AndroidColorTransparentItemBooleanMboundView1AndroidColorWhiteTransparent30p = androidx.databinding.adapters.Converters.convertColorToDrawable(itemIsSelectedMboundView1AndroidColorWhiteTransparent30pMboundView1AndroidColorTransparent);
        }
        // Both views are written together, so a changed item always refreshes text and background
        // at once.
        if ((dirtyFlags & 0x3L) != 0) {

            // Selected items get white_transparent_30p; unselected or null items get transparent,
            // wrapped in a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxDatabindingAdaptersConvertersConvertColorToDrawableItemBooleanMboundView1AndroidColorTransparentItemBooleanMboundView1AndroidColorWhiteTransparent30p);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isSelected ? @color/white_transparent_30p : @color/transparent
        flag 3 (0x8L): item.isSelected ? @color/white_transparent_30p : @color/transparent
    flag mapping end*/
}
