/*
 * Pushes the bound ProfileEntity into two views on each pass: the image view gets the whole
 * profile through ImageBinderKt.setProfileItemImage and the name view gets its title. setProfile
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and both only schedule executeBindings, which
 * reads and then clears the bits under the lock. The constructor ends with invalidateAll, so the
 * views are filled on the first pass even before a profile is set.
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
 * Binds profile to the avatar and to profileItemName.
 */
public class ProfileItemBindingImpl extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card has an id but no expression, so it is located by id and placed in slot 3 of the
        // four-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileItemCardView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: 0 is the root LinearLayout, 1 the image, 2 the name, 3 the
        // card.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Only views found by mapping tags are cleared; the card, found by id, is left alone.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.profileItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.profile == variableId) {
            setProfile((com.dorrovel.model.entites.ProfileEntity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setProfile(@Nullable com.dorrovel.model.entites.ProfileEntity Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the profile variable changed, before the
        // deferred pass updates the views.
        notifyPropertyChanged(BR.profile);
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
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProfileEntity profile = mProfile;
        java.lang.String profileTitle = null;

        // 0x3 covers both bits, so either a new profile or a full refresh reaches this block; with
        // a null profile the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (profile != null) {
                // read profile.title
                profileTitle = profile.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image adapter receives the profile itself, which may be null, so it decides how
            // an absent profile is shown.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setProfileItemImage(this.mboundView1, profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileItemName, profileTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
