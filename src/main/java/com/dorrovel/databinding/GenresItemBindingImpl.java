/*
 * Binds a GenreEntity to a two-slot layout whose root is a MaterialCardView and whose other view
 * is a TextView. setGenre stores the entity, sets bit 0x1 and requests a rebind. executeBindings
 * then reads the name when the entity is non-null and writes it to the text view. Nothing is
 * observed, so later changes inside the same entity appear only after setGenre or invalidateAll.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;

/**
 * Binds the genre's name into the title view.
 */
public class GenresItemBindingImpl extends GenresItemBinding  {

    /**
     * Both null: there are no included layouts and no views reached only by id, so mapBindings
     * finds both views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public GenresItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GenresItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is slot 0 and becomes genreItemParentView, so no separate root field is
        // kept.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.genreItemParentView.setTag(null);
        this.genreItemTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and lies inside the 0x3 mask used in executeBindings.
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
        // Any id other than BR.genre returns false; a value for genre that is not a GenreEntity
        // throws ClassCastException.
        if (BR.genre == variableId) {
            setGenre((com.dorrovel.model.entites.GenreEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenre(@Nullable com.dorrovel.model.entites.GenreEntity Genre) {
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.GenreEntity genre = mGenre;
        java.lang.String genreName = null;

        // 0x3 covers genre (0x1) or a full refresh (0x2). Right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null genre leaves genreName null, so the title text is cleared.
                if (genre != null) {
                    // read genre.name
                    genreName = genre.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreItemTitleView, genreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genre
        flag 1 (0x2L): null
    flag mapping end*/
}
