/*
 * Implements the slide binding. setSlide stores the BannerEntity, marks bit 0x1 and asks for a
 * rebind. executeBindings later hands the slide to the banner image adapter for the background
 * ImageView. The constructor calls invalidateAll, which sets bit 0x2 so the first pass runs too.
 * Nothing is observed, so the local field count is 0 and onFieldChange returns false.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;

public class FragmentSlideBindingImpl extends FragmentSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys put here send their views to slots 2 and 3 of the bindings array. The constructor
     * passes those slots on as the PlayerView and the ProgressBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131427615, 2);
        sViewsWithIds.put(2131427614, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the RelativeLayout root, 1 the tagged image, and 2 and 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.itemBlockBannerSliderBackgroundImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first executeBindings binds the image even
                // before a slide is set, passing null.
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
        // An unknown id returns false, and a value that is not a BannerEntity throws
        // ClassCastException at the cast.
        if (BR.slide == variableId) {
            setSlide((com.dorrovel.model.entites.BannerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlide(@Nullable com.dorrovel.model.entites.BannerEntity Slide) {
        this.mSlide = Slide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.slide);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setSlide during binding leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.BannerEntity slide = mSlide;

        // Either a new slide (0x1) or invalidateAll (0x2) reruns the adapter; a null slide is
        // still passed on.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorrovel.view.adapters.binder.ImageBinderKt.setBannerBackgroundImage(this.itemBlockBannerSliderBackgroundImage, slide);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slide
        flag 1 (0x2L): null
    flag mapping end*/
}
