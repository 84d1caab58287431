/*
 * Turns one quality value into two view updates: a background color on the inner ConstraintLayout
 * and a label on the TextView. setQuality stores the value, sets bit 0x1 and requests a rebind;
 * invalidateAll, which the constructor runs, sets 0x2. executeBindings takes and clears the bits
 * under the lock. When either bit is set, it derives both the label and the color from quality and
 * writes them together.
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
 * Binds quality to the row text ("Auto" or the height in p) and its selected background.
 */
public class PlayerQualityItemBindingImpl extends PlayerQualityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PlayerQualityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the inner ConstraintLayout and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerQualityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        // Clears the binding tags read during mapping, including the one on the root.
        this.qualityItemParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches the 0x3 mask, so a full refresh rewrites the background and the
            // text.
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
        if (BR.quality == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setQuality((com.dorrovel.model.QualityEntity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setQuality(@Nullable com.dorrovel.model.QualityEntity Quality) {
        this.mQuality = Quality;
        synchronized(this) {
            // The lock keeps this update from racing with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quality);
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
            // Clearing inside the same lock keeps a setter that runs mid-pass from being lost; its
            // bit schedules another pass.
            mDirtyFlags = 0;
        }
        com.dorrovel.model.QualityEntity quality = mQuality;
        // These defaults stand when quality is null: the row counts as not selected and gets a
        // null label.
        boolean qualityIsSelected = false;
        java.lang.String qualityText = null;
        android.graphics.drawable.ColorDrawable qualityBackground = null;

        // Example: if isAuto() is false and getValue() returns 720, the label is "720p"; if
        // isAuto() is true, the label is "Auto" whatever the value. With a null quality the label
        // stays null and the color is the transparent resource, because qualityIsSelected keeps
        // its false default.
        if ((dirtyFlags & 0x3L) != 0) {
            if (quality != null) {
                // read quality.isSelected
                qualityIsSelected = quality.isSelected();
                // read quality.isAuto ? "Auto" : quality.value + "p"
                qualityText = quality.isAuto() ? "Auto" : quality.getValue() + "p";
            }
            // read quality.isSelected ? @color/white_transparent_30p : @color/transparent
            qualityBackground = androidx.databinding.adapters.Converters.convertColorToDrawable(qualityIsSelected ? getColorFromResource(mboundView1, R.color.white_transparent_30p) : getColorFromResource(mboundView1, R.color.transparent));
        }
        // The colors are read from mboundView1's resources and wrapped in a ColorDrawable, then
        // set as the inner layout's background; the outer root is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, qualityBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, qualityText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quality
        flag 1 (0x2L): null
    flag mapping end*/
}
