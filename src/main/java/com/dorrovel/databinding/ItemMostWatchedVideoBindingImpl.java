/*
 * Binds a ranked video row. The position goes to the rank TextView, and the project feeds the
 * labels FrameLayout, the thumbnail ImageView and a title TextView. The setters mark separate bits
 * in mDirtyFlags and request a rebind. executeBindings clears the flags under the lock, reads the
 * title only when the project views are dirty, and then writes just the groups whose bits are set.
 * Construction maps six slots, clears tags, tags the root and calls invalidateAll, so the first
 * pass fills every view.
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
 * Binds position to the rank text, and project to the thumbnail, its labels and the title.
 */
public class ItemMostWatchedVideoBindingImpl extends ItemMostWatchedVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card is looked up by id into slot 5. Slots 0 to 4 hold the bound views cast in the
        // private constructor.
        sViewsWithIds.put(R.id.imageCardView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMostWatchedVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMostWatchedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 forces a full rebind. It lies in both 0x5 and 0x6, so the rank, labels,
            // thumbnail and title are all written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than project and position return false. A value of the wrong type fails its
        // cast.
        if (BR.project == variableId) {
            setProject((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setProject(@Nullable com.dorrovel.model.entites.ProjectEntity Project) {
        this.mProject = Project;
        synchronized(this) {
            // Bit 0x1 covers the labels, thumbnail and title. The OR keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 covers only the rank text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a concurrent setter re-marks its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity project = mProject;
        java.lang.String position = mPosition;
        java.lang.String projectTitle = null;

        // The title is read only under the project mask, so a position-only change (flags 0x2)
        // skips this read. If the project is null, the title stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (project != null) {
                // read project.title
                projectTitle = project.getTitle();
            }
        }
        // Position or full rebind. After setPosition("1") alone, the rank text shows 1 and the
        // project views below are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, position);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dorrovel.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView2, project);
            // The thumbnail uses setEpisodeItemImage, the same helper the latest-episode card
            // uses, and it receives the project even when that is null.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.mboundView3, project);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, projectTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
