/*
 * Fills the search item binding by handing one program entity to a label binder and an image
 * binder. The constructor pulls three views and the card from a four-slot array, then runs
 * invalidateAll so that a first pass is always scheduled. setProgram stores the entity, sets bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the flags, then binds both views
 * whenever bit 0x1 or 0x2 was set. Both the flag updates and the flag reads happen inside
 * synchronized(this).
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

public class HorizontalProgramSearchItemBindingImpl extends HorizontalProgramSearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card's id is placed at slot 3, the index the private constructor passes to the
        // superclass as the card view.
        sViewsWithIds.put(R.id.horizontalProgramItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public HorizontalProgramSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array to hold slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HorizontalProgramSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, so onFieldChange has nothing to handle and
        // returns false.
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
        // Runs last, after every view field is set, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrite clears any 0x1 bit already set, but the 0x3 mask still matches
                // 0x2, so the program is bound either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones initial value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the program id is accepted; an unknown id returns false and leaves the binding as
        // it was.
        if (BR.program == variableId) {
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
            // The OR keeps a 0x2 bit already set by invalidateAll, so both reasons for a rebind
            // survive until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.program);
        // Only schedules a rebind; the views change later, when executeBindings runs.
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
            // Clearing inside the same lock as the read means a bit set by another thread is
            // either included in this pass or kept for the next.
            mDirtyFlags = 0;
        }
        // The program is read once into a local, so both binders work on the same entity even if
        // setProgram runs concurrently.
        com.dorrovel.model.entites.ProjectEntity program = mProgram;

        // For example, with dirtyFlags 0x2 after construction, 0x2 & 0x3 is nonzero, so labels and
        // image are both bound, with a null program if none was set.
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
