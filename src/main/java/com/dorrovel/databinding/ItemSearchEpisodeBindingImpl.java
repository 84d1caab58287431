/*
 * Concrete binding that copies fields of a ProjectEntity into the item_search_episode views. The
 * constructor maps the tree into an array of seven views, passes the named ones to the parent,
 * clears their tags and marks everything dirty through invalidateAll. setProject stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings later takes and clears the flags, reads the
 * title, program title, image and formatted duration from the project, and pushes them to four
 * views. mDirtyFlags is shared by the setters and executeBindings and is only touched while
 * holding the lock on this.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ItemSearchEpisodeBindingImpl extends ItemSearchEpisodeBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id; 5 and 6 are their slots in the
        // bindings array, after the tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalProgramItemParentView, 5);
        sViewsWithIds.put(R.id.descriptionLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSearchEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills seven slots: slots 0 to 4 come from the tags on bound
        // views, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on bound views only served to locate them during mapBindings, so each is reset
        // to null once the view is found.
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.previewImage.setTag(null);
        this.programTitle.setTag(null);
        // Links root to this binding so DataBindingUtil can return this binding for that view
        // later.
        setRootTag(root);
        // Runs last, so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; it only makes 0x2 & 0x3 nonzero, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setProject or invalidateAll, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.project, so callers learn that this layout lacks
        // that variable; a value of another type under BR.project fails the cast.
        boolean variableSet = true;
        if (BR.project == variableId) {
            setProject((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(@Nullable com.dorrovel.model.entites.ProjectEntity Project) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // mProject is @Bindable, so listeners on the binding hear about the change.
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change and the result is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setProject that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectProgramTitle = null;
        java.lang.String projectImage = null;
        java.lang.String stringValueOfDuration = null;
        com.dorrovel.model.entites.DurationEntity projectDuration = null;
        java.lang.String projectTitle = null;
        com.dorrovel.model.entites.ProjectEntity project = mProject;

        // Mask 0x3 covers the project bit and the invalidate bit; after setProject the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null project leaves every value null, so the text views get null text and
                // setGlideImage receives null.
                if (project != null) {
                    // read project.programTitle
                    projectProgramTitle = project.getProgramTitle();
                    // read project.image
                    projectImage = project.getImage();
                    // read project.duration
                    projectDuration = project.getDuration();
                    // read project.title
                    projectTitle = project.getTitle();
                }


                // The duration text needs both the project and its duration to be non-null; if
                // either is null it stays null.
                if (projectDuration != null) {
                    // read project.duration.formatted()
                    stringValueOfDuration = projectDuration.formatted();
                }
        }
        // Same mask as above, so the views are written only when a bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, stringValueOfDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, projectTitle);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setGlideImage(this.previewImage, projectImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitle, projectProgramTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): null
    flag mapping end*/
}
