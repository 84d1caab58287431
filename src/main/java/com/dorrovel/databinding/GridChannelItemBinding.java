/*
 * Declares a card view, an image view and a plain view of the grid_channel_item layout and offers
 * inflate and bind factories. Each non-deprecated factory forwards to a deprecated overload that
 * takes an explicit binding component, passing the default one.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

/**
 * Binding for grid_channel_item. It has no variables: the adapter loads the logo itself.
 */
public abstract class GridChannelItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalChannelItemParentView;

    @NonNull
    public final android.widget.ImageView imageViewChannel;

    /**
     * Typed only as View, so any view class at that id in the layout satisfies the cast.
     */
    @NonNull
    public final android.view.View selectedView;

    /**
     * Views are stored exactly as passed; the subclass must hand them over in this parameter
     * order.
     */
    protected GridChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView horizontalChannelItemParentView, android.widget.ImageView imageViewChannel, android.view.View selectedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalChannelItemParentView = horizontalChannelItemParentView;
        this.imageViewChannel = imageViewChannel;
        this.selectedView = selectedView;
    }

    @NonNull
    public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates grid_channel_item with the given component and returns the
        // binding created for it.
        return ViewDataBinding.<GridChannelItemBinding>inflateInternal(inflater, R.layout.grid_channel_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<GridChannelItemBinding>inflateInternal(inflater, R.layout.grid_channel_item, null, false, bindingComponent);
    }

    public static GridChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridChannelItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Forwards bindingComponent to the base bind; the view must be the root of a
        // grid_channel_item layout.
        return (GridChannelItemBinding)bind(bindingComponent, view, R.layout.grid_channel_item);
    }
}
