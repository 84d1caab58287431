/*
 * Binds a program entity to a horizontal item layout made of a card, two frames and an image. The
 * constructor takes the views from a four-slot bindings array and marks everything dirty. After
 * that, setProgram sets a flag bit and asks for a rebind. executeBindings then takes and clears
 * the dirty bits and, if either known bit is set, passes the program to the label binder for the
 * inner frame and to the image binder for the image view. Each method that reads or writes the
 * dirty flags does so inside synchronized(this).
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
import com.dorrovel.view.adapters.binder.LabelsBinderKt;

public class HorizontalProgramItemBindingImpl extends HorizontalProgramItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the card's id to slot 3 of the bindings array, which is the slot the private
        // constructor casts to MaterialCardView.
        sViewsWithIds.put(R.id.horizontalProgramItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public HorizontalProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one more than the highest slot read below; a
        // smaller value would leave bindings[3] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HorizontalProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views are bound even if setProgram is never called;
        // in that case the binders receive a null program.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped here; 0x2 alone still
                // passes the 0x3 test in executeBindings, so both views rebind anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the program id is handled; any other id changes nothing and returns false.
        if (BR.program == variableId) {
            // Null passes the cast, but an object of another type sent with this id throws
            // ClassCastException.
            setProgram((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.dorrovel.model.entites.ProjectEntity Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the program property before scheduling the rebind that will read
        // the new value.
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
            // Copying and clearing under the lock means a setProgram that arrives during binding
            // sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity program = mProgram;

        // 0x3 covers both the program bit and the invalidate bit; for example, after only
        // setProgram, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so both binders run.
        if ((dirtyFlags & 0x3L) != 0) {
            LabelsBinderKt.setLabels(this.mboundView1, program);
            ImageBinderKt.setProjectItemImage(this.mboundView2, program);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
    flag mapping end*/
}
