/*
 * Concrete binding that maps the layout's views, tracks pending work in a bit mask and pushes the
 * current program into the item image. setProgram and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the mask under the lock and, if either bit was set, calls
 * setProjectItemImage with the image view and the program, which may be null.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public class VerticalProgramShowMoreItemBindingImpl extends VerticalProgramShowMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is looked up by id here; slot 2 matches the bindings array index the
        // constructor reads.
        sViewsWithIds.put(R.id.verticalProgramItemParentView, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public VerticalProgramShowMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: the root frame at 0, the image at 1 and the card
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VerticalProgramShowMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first pass runs the image binder even before any
        // program is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other bits; 0x2 alone still passes the
                // 0x3 test in executeBindings.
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
        if (BR.program == variableId) {
            setProgram((ProjectEntity) variable);
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgram(@Nullable ProjectEntity Program) {
        this.mProgram = Program;
        synchronized(this) {
            // Bit 0x1 marks the program as changed; the OR keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.program);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch (the local field count is 0), so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means that changes made while binding set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity program = mProgram;

        // Example: setProgram right after construction leaves the mask at 0x3; 0x3 & 0x3 is
        // nonzero, so one call binds the image for both bits.
        if ((dirtyFlags & 0x3L) != 0) {
                com.dorrovel.view.adapters.binder.ImageBinderKt.setProjectItemImage(this.mboundView1, program);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
    flag mapping end*/
}
