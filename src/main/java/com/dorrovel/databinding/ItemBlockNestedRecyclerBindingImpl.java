/*
 * Applies the title to the layout: on each binding pass it writes the title into the TextView held
 * as mboundView1, and hides that view when the title is null or empty. State flows through
 * mDirtyFlags: setTitle and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears those bits under the object's lock before it touches any view. The constructor runs
 * in a fixed order: it takes views from the bindings array, clears their tags, tags the root, and
 * then calls invalidateAll so the first pass always runs.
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

/**
 * Binds the block title, which is hidden when empty.
 */
public class ItemBlockNestedRecyclerBindingImpl extends ItemBlockNestedRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. The label and the recycler land in slots 2
        // and 3, which the private constructor casts and passes up.
        sViewsWithIds.put(R.id.nestedItemLiveLabel, 2);
        sViewsWithIds.put(R.id.nestedItemRecycler, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBlockNestedRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, indexes 0 through 3, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlockNestedRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[3]
            );
        this.nestedItemBlockParentView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state, so the first pass applies the title even if setTitle is
        // never called. With a null title the text view is then hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x2 is the full-rebind bit
                // and lies inside the 0x3 mask tested in executeBindings, so the text and its
                // visibility are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a title change or a full invalidate, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is accepted; any other id returns false. A value that is not a String
        // throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORing in bit 0x1 keeps any pending full invalidate. Setting the title twice before a
            // pass marks the same bit, and the later value wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so nothing is observed and no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock. A setTitle that races with this pass
        // sets its bit again, which triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int titleEmptyViewGONEViewVISIBLE = 0;

        // TextUtils.isEmpty treats null and "" alike, so a null title gives GONE and "News" gives
        // VISIBLE. When neither bit is dirty the value stays 0, but it is never used in that case.
        if ((dirtyFlags & 0x3L) != 0) {

                // read android.text.TextUtils.isEmpty(title)
                boolean androidTextTextUtilsIsEmptyTitle = android.text.TextUtils.isEmpty(title);
                // read android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleEmptyViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(titleEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
