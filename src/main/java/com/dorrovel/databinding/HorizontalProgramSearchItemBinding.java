/*
 * Declares the binding type for the horizontal program search item layout. It holds the card view
 * found in that layout and a bindable program, and leaves setProgram to a subclass. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and pass it to the longer
 * ones, which call inflateInternal or bind with the horizontal_program_search_item layout.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public abstract class HorizontalProgramSearchItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalProgramItemParentView;
    // variables
    @Bindable
    protected ProjectEntity mProgram;
    /**
     * The card view is looked up by the subclass from the inflated hierarchy before this
     * constructor runs, and the field is never reassigned.
     */
    protected HorizontalProgramSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView horizontalProgramItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    }
    /**
     * The implementation stores the value in mProgram, marks it dirty and requests a rebind; null
     * is accepted.
     */
    public abstract void setProgram(@Nullable ProjectEntity Program);
    /**
     * Returns the value last passed to setProgram, or null if it was never called.
     */
    @Nullable
    public ProjectEntity getProgram() {
        return mProgram;
    }
    @NonNull
    public static HorizontalProgramSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated item is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HorizontalProgramSearchItemBinding>inflateInternal(inflater, R.layout.horizontal_program_search_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HorizontalProgramSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return ViewDataBinding.<HorizontalProgramSearchItemBinding>inflateInternal(inflater, R.layout.horizontal_program_search_item, null, false, bindingComponent);
    }
    @NonNull
    public static HorizontalProgramSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramSearchItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view's layout resolves to horizontal_program_search_item.
        return (HorizontalProgramSearchItemBinding)bind(bindingComponent, view, R.layout.horizontal_program_search_item);
    }
}
