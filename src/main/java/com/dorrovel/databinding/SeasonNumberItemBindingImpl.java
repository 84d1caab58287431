/*
 * Writes the bound season's title into the tab's TextView. setSeason sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2; each schedules executeBindings, which takes and clears the bits
 * under the lock and writes the title whenever either is set. No private view fields are kept: all
 * three mapped views are public fields of the superclass.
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
 * Binds season's title to seasonItemTitleView.
 */
public class SeasonNumberItemBindingImpl extends SeasonNumberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has only an id, so mapping puts it in slot 2; slot 0 is the root container
        // and slot 1 the tagged title.
        sViewsWithIds.put(R.id.seasonItemDividerView, 2);
    }

    public SeasonNumberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeasonNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The divider is not cleared because it was found by id, not by a mapping tag.
        this.seasonContainer.setTag(null);
        this.seasonItemTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 checks in executeBindings, so the title is written even before
            // any season is set.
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
        if (BR.season == variableId) {
            setSeason((com.dorrovel.model.entites.SeasonEntity) variable);
        }
        else {
            // Ids other than BR.season are rejected with false and leave the binding unchanged.
            return false;
        }
        return true;
    }

    @Override
    public void setSeason(@Nullable com.dorrovel.model.entites.SeasonEntity Season) {
        this.mSeason = Season;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.season);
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
        com.dorrovel.model.entites.SeasonEntity season = mSeason;
        java.lang.String seasonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with mSeason null and flags 0x2, seasonTitle stays null and setText leaves
            // the title empty.
            if (season != null) {
                // read season.title
                seasonTitle = season.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonItemTitleView, seasonTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): season
        flag 1 (0x2L): null
    flag mapping end*/
}
