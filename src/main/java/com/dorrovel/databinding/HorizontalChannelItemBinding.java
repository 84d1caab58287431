/*
 * Declares the typed handle for horizontal_channel_item. It exposes the card view and two bindable
 * values: the channel and a nullable Boolean selection flag. Callers get an instance through the
 * inflate or bind factories, which resolve DataBindingUtil's default component when none is given
 * and hand the layout id to ViewDataBinding. Subclasses implement both setters, while the getters
 * simply return the stored fields. getIsSelected can therefore return null when nothing, or null,
 * was set.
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
 * Binding for horizontal_channel_item, a channel card that can be marked selected.
 */
public abstract class HorizontalChannelItemBinding extends ViewDataBinding {

    /**
     * Card found by its id and assigned once in the constructor; never null after construction.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalChannelItemParentView;

    @Bindable
    protected com.dorrovel.model.entites.ChannelEntity mChannel;

    /**
     * Boxed, so an unset value stays null; readers must handle null rather than assume false.
     */
    @Bindable
    protected java.lang.Boolean mIsSelected;

    protected HorizontalChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView horizontalChannelItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalChannelItemParentView = horizontalChannelItemParentView;
    }

    public abstract void setChannel(@Nullable com.dorrovel.model.entites.ChannelEntity Channel);

    @Nullable
    public com.dorrovel.model.entites.ChannelEntity getChannel() {
        return mChannel;
    }

    /**
     * Abstract so the implementing class can set the dirty bit for this value alone and request a
     * rebind.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean IsSelected);

    @Nullable
    public java.lang.Boolean getIsSelected() {
        return mIsSelected;
    }

    @NonNull
    public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.horizontal_channel_item under root, attaching it only
        // if attachToRoot is true, and returns the matching binding.
        return ViewDataBinding.<HorizontalChannelItemBinding>inflateInternal(inflater, R.layout.horizontal_channel_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached and without
        // parent layout params.
        return ViewDataBinding.<HorizontalChannelItemBinding>inflateInternal(inflater, R.layout.horizontal_channel_item, null, false, bindingComponent);
    }

    public static HorizontalChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HorizontalChannelItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to be the root of a horizontal_channel_item layout.
        return (HorizontalChannelItemBinding)bind(bindingComponent, view, R.layout.horizontal_channel_item);
    }
}
