/*
 * Runs two independent bindings, each with its own bit. The banner drives the logo image through
 * setBannerItemImage (0x1), and isFocused drives the visibility of the View under the thumbnail
 * (0x2). invalidateAll sets 0x4, which refreshes both. executeBindings takes and clears the bits,
 * then applies only the parts whose masks match, so a focus change does not reload the image.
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
 * Binds the banner's logo into the thumbnail and shows the line under it while isFocused is true.
 */
public class BannerSliderItemBindingImpl extends BannerSliderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bannerItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public BannerSliderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root in 0, the image in 1, the line view in 2 and the card in
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the views only change through the two setters or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces all bits and falls inside both masks, so the next pass sets the
                // image and the line visibility.
                mDirtyFlags = 0x4L;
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
        // Only BR.banner and BR.isFocused are accepted, and any other id returns false.
        if (BR.banner == variableId) {
            setBanner((com.dorrovel.model.entites.BannerEntity) variable);
        }
        else if (BR.isFocused == variableId) {
            setIsFocused((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.dorrovel.model.entites.BannerEntity Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    public void setIsFocused(@Nullable java.lang.Boolean IsFocused) {
        this.mIsFocused = IsFocused;
        synchronized(this) {
            // Bit 0x2 alone leaves the image untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFocused);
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
            // The bits are copied and cleared under the lock, so a setter called during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.BannerEntity banner = mBanner;
        java.lang.Boolean isFocused = mIsFocused;
        int isFocusedViewVISIBLEViewINVISIBLE = 0;

        // 0x6 is isFocused or a full invalidation. safeUnbox maps null to false, so an unset focus
        // gives INVISIBLE, which hides the line but keeps its space, unlike GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFocused)
                boolean safeUnboxIsFocused = androidx.databinding.ViewDataBinding.safeUnbox(isFocused);
                // read safeUnbox(isFocused) ? View.VISIBLE : View.INVISIBLE
                isFocusedViewVISIBLEViewINVISIBLE = ((safeUnboxIsFocused) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x5 is the banner or a full invalidation. For example, setIsFocused(true) alone leaves
        // 0x2, and 0x2 & 0x5 = 0, so the image is skipped while 0x2 & 0x6 makes the line VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the banner itself, possibly null, so the image helper decides what a
            // missing banner shows.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setBannerItemImage(this.mboundView1, banner);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(isFocusedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): isFocused
        flag 2 (0x4L): null
    flag mapping end*/
}
