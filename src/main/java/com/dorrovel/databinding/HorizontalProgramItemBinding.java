/*
 * Declares the typed handle for horizontal_program_item. It exposes the program card and holds a
 * bindable ProjectEntity under the program variable. The static inflate and bind factories produce
 * instances. Those without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.horizontal_program_item. An implementing class supplies setProgram, which stores into
 * mProgram for getProgram to return.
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

/**
 * Binding for horizontal_program_item, a program card with its image and labels.
 */
public abstract class HorizontalProgramItemBinding extends ViewDataBinding {

    /**
     * Card found by its id and assigned once in the constructor, so it is never null afterwards.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalProgramItemParentView;

    @Bindable
    protected com.dorrovel.model.entites.ProjectEntity mProgram;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the card is handed
     * in already looked up.
     */
    protected HorizontalProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView horizontalProgramItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    }

    /**
     * Abstract so the implementing class can mark its dirty bit and request a rebind when the
     * program changes.
     */
    public abstract void setProgram(@Nullable com.dorrovel.model.entites.ProjectEntity Program);

    @Nullable
    public com.dorrovel.model.entites.ProjectEntity getProgram() {
        return mProgram;
    }

    @NonNull
    public static HorizontalProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HorizontalProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching only if attachToRoot is true,
        // and returns the binding for that layout.
        return ViewDataBinding.<HorizontalProgramItemBinding>inflateInternal(inflater, R.layout.horizontal_program_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HorizontalProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HorizontalProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned detached,
        // without parent layout params.
        return ViewDataBinding.<HorizontalProgramItemBinding>inflateInternal(inflater, R.layout.horizontal_program_item, null, false, bindingComponent);
    }

    public static HorizontalProgramItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HorizontalProgramItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to be the root of a horizontal_program_item layout.
        return (HorizontalProgramItemBinding)bind(bindingComponent, view, R.layout.horizontal_program_item);
    }
}
