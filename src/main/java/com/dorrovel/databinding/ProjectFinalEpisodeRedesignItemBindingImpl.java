/*
 * Builds the redesign row binding by mapping seven views, the root LinearLayout in slot 0 and six
 * id-located views in slots 1 to 6, then hands them to the superclass. With no variables, the only
 * dirty bit is 0x1, set by invalidateAll; executeBindings just clears it and writes nothing to the
 * views.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

/**
 * Maps views only: there are no variables or expressions.
 */
public class ProjectFinalEpisodeRedesignItemBindingImpl extends ProjectFinalEpisodeRedesignItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fixes a slot: textViewDescription, for example, lands in slot 6, which the
        // constructor passes as the description argument.
        sViewsWithIds.put(R.id.imageViewEpisode, 1);
        sViewsWithIds.put(R.id.textViewEpisodeNumber, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewDuration, 4);
        sViewsWithIds.put(R.id.textViewReleaseDate, 5);
        sViewsWithIds.put(R.id.textViewDescription, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProjectFinalEpisodeRedesignItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProjectFinalEpisodeRedesignItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 1, 6, 4, 2, 5, 3 matches image, description,
        // duration, episode number, release date and title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a mapping tag; the six views found by id are left untouched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, since invalidateAll has set bit
            // 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the views keep whatever text and image they
            // were given.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
