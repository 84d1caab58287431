/*
 * Binds one image string to the show-more tile's image view. The constructor reads the frame,
 * image and card from a three-slot array and calls invalidateAll, so a first pass is always
 * queued. setImage stores the string, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock and, if bit 0x1 or 0x2 was set, passes the string to
 * ImageBinderKt.setGlideImage.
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
import com.dorrovel.view.adapters.binder.ImageBinderKt;

public class HorizontalProgramShowMoreItemBindingImpl extends HorizontalProgramShowMoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card's id goes to slot 2, the index that the private constructor casts to
        // MaterialCardView.
        sViewsWithIds.put(R.id.horizontalProgramItemParentView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HorizontalProgramShowMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 is the image and 2 is the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HorizontalProgramShowMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass so that setGlideImage runs once even if no image is ever set, and
        // receives null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of OR-ing it in; since the mask in
                // executeBindings is 0x3, a dropped 0x1 bit still leads to a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only variable this binding knows is the image; any other id returns false.
        if (BR.image == variableId) {
            // A non-String value sent with the image id throws ClassCastException, while null is
            // stored as-is.
            setImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the image property first; the view itself changes only on the next
        // executeBindings pass.
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a concurrent setImage from being
            // lost between the two steps.
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;

        // For example, after setImage alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the
        // image view is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageBinderKt.setGlideImage(this.mboundView1, image);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
