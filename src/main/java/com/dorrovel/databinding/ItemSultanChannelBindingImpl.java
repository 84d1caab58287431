/*
 * Concrete binding that loads two images into item_sultan_channel from an InfoEntity. The
 * constructor maps four views, passes the image view and the card to the parent, keeps the root
 * FrameLayout and a second ImageView locally, and marks all data dirty. setInfo stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock on
 * this. It then reads the full string of the cover and of the logo and gives them to
 * sultanItemImage and the local ImageView through setGlideImage.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ItemSultanChannelBindingImpl extends ItemSultanChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is found by id, in slot 3; slots 0 to 2 are tagged views that carry
        // expressions.
        sViewsWithIds.put(R.id.sultanItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemSultanChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: three tagged views plus the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSultanChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were markers for mapBindings, so they are reset once the views are found.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.sultanItemImage.setTag(null);
        // Registers this binding on root so DataBindingUtil can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it; it forces one full pass, since 0x2 & 0x3 is
                // nonzero.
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
        // Returns false for ids other than BR.info; a value of another type under that id fails
        // the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.dorrovel.model.entites.info.InfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.dorrovel.model.entites.info.InfoEntity Info) {
        // The field is written before the flag, so the rebind reads the new info.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a setInfo that races with this pass
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logoFull = null;
        com.dorrovel.model.entites.info.Cover infoCover = null;
        java.lang.String coverFull = null;
        com.dorrovel.model.entites.LogoEntity infoLogo = null;
        com.dorrovel.model.entites.info.InfoEntity info = mInfo;

        // Mask 0x3 joins the info bit and the invalidate bit; after setInfo the flags are 0x1, so
        // the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null info leaves both cover and logo null, so both images receive null.
                if (info != null) {
                    // read info.cover
                    infoCover = info.getCover();
                    // read info.logo
                    infoLogo = info.getLogo();
                }


                // Cover and logo are checked separately, so a missing logo does not stop the cover
                // from loading, and the reverse holds too.
                if (infoCover != null) {
                    // read info.cover.full
                    coverFull = infoCover.getFull();
                }
                if (infoLogo != null) {
                    // read info.logo.full
                    logoFull = infoLogo.getFull();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setGlideImage gets null whenever a link in info, logo, full is missing.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setGlideImage(this.mboundView2, logoFull);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setGlideImage(this.sultanItemImage, coverFull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
