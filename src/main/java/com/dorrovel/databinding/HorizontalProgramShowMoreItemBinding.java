/*
 * Declares the binding type for the "show more" tile in the horizontal program list. It exposes
 * the card view from that layout and a bindable image string, and leaves setImage to a subclass.
 * The shorter inflate and bind overloads add DataBindingUtil's default component and forward to
 * the longer ones, which use the horizontal_program_show_more_item layout.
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

public abstract class HorizontalProgramShowMoreItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalProgramItemParentView;
    // variables
    @Bindable
    protected String mImage;
    /**
     * The card view is passed in already resolved from the layout and is final from here on.
     */
    protected HorizontalProgramShowMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView horizontalProgramItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    }
    /**
     * The implementation keeps the string in mImage and schedules a rebind that passes it to the
     * image view; null is accepted.
     */
    public abstract void setImage(@Nullable String Image);
    /**
     * Holds whatever setImage last stored, or null before the first call.
     */
    @Nullable
    public String getImage() {
        return mImage;
    }
    @NonNull
    public static HorizontalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters while the caller adds
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HorizontalProgramShowMoreItemBinding>inflateInternal(inflater, R.layout.horizontal_program_show_more_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HorizontalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attaching, so the returned root has no parent layout parameters
        // until it is added to a parent.
        return ViewDataBinding.<HorizontalProgramShowMoreItemBinding>inflateInternal(inflater, R.layout.horizontal_program_show_more_item, null, false, bindingComponent);
    }
    @NonNull
    public static HorizontalProgramShowMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalProgramShowMoreItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This cast is valid only for a view whose layout is horizontal_program_show_more_item.
        return (HorizontalProgramShowMoreItemBinding)bind(bindingComponent, view, R.layout.horizontal_program_show_more_item);
    }
}
