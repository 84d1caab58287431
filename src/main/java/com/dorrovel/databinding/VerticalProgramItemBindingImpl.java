/*
 * Generated binding for vertical_program_item: root frame, label frame, image, and the card looked
 * up by id. setProgram marks dirty bit 0x1, notifies BR.program observers and schedules a rebind,
 * whereas invalidateAll marks bit 0x2. executeBindings clears the flags under the lock and, if any
 * bit was set, gives the program, possibly null, to LabelsBinderKt.setLabels for the label frame
 * and ImageBinderKt.setVerticalProjectItemImage for the image. Nothing is bound on the card.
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
 * Binds program to the portrait image and to the labels laid over it.
 */
public class VerticalProgramItemBindingImpl extends VerticalProgramItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the card in slot 3, which the constructor casts to MaterialCardView.
        sViewsWithIds.put(R.id.verticalProgramItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public VerticalProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerticalProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is tracked, hence onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches the 0x3 mask below, so after invalidation both views are
            // rewritten.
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
        // Any other id returns false so the caller knows this layout does not declare it.
        if (BR.program == variableId) {
            setProgram((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setProgram(@Nullable com.dorrovel.model.entites.ProjectEntity Program) {
        this.mProgram = Program;
        synchronized(this) {
            // OR preserves a pending 0x2 bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.program);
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
            // Swapping the flags to zero inside the lock keeps a concurrent setProgram's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity program = mProgram;

        // E.g. 0x1 & 0x3 = 0x1 after setProgram, 0x2 & 0x3 = 0x2 after invalidateAll; only 0 skips
        // the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorrovel.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView1, program);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setVerticalProjectItemImage(this.mboundView2, program);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
    flag mapping end*/
}
