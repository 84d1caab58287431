/*
 * Exposes the channel_popup_item layout as a typed object: a final MaterialCardView field and a
 * channel variable that subclasses bind through setChannel. The static inflate methods inflate the
 * layout, and bind wraps a view already inflated from it; each overload without a component passes
 * DataBindingUtil's default component on to the component-taking version.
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
 * Binding for channel_popup_item, one channel logo of the channels popup.
 */
public abstract class ChannelPopupItemBinding extends ViewDataBinding {

    /**
     * Card view found in the layout, fixed at construction and never reassigned.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView popupChannelItemParentView;

    @Bindable
    protected com.dorrovel.model.entites.ChannelEntity mChannel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the popup
     * implementation passes zero.
     */
    protected ChannelPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView popupChannelItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupChannelItemParentView = popupChannelItemParentView;
    }

    public abstract void setChannel(@Nullable com.dorrovel.model.entites.ChannelEntity Channel);

    /**
     * Returns whatever channel was last stored in mChannel, or null before one has been set.
     */
    @Nullable
    public com.dorrovel.model.entites.ChannelEntity getChannel() {
        return mChannel;
    }

    @NonNull
    public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated card is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ChannelPopupItemBinding>inflateInternal(inflater, R.layout.channel_popup_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChannelPopupItemBinding>inflateInternal(inflater, R.layout.channel_popup_item, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a channel_popup_item layout, since the result is cast to this
     * type.
     */
    public static ChannelPopupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelPopupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChannelPopupItemBinding)bind(bindingComponent, view, R.layout.channel_popup_item);
    }
}
