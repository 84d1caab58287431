/*
 * Declares the typed handle for item_block_channel_info. It exposes the layout's root
 * ConstraintLayout and holds a bindable ChannelEntity under the channel variable. The static
 * inflate and bind factories give callers an instance. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_block_channel_info to ViewDataBinding. An implementing class supplies setChannel,
 * which stores into mChannel for getChannel to return.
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
 * Binding for item_block_channel_info, the header of a channel page.
 */
public abstract class ItemBlockChannelInfoBinding extends ViewDataBinding {

    /**
     * Root ConstraintLayout of this layout, assigned once in the constructor and never null
     * afterwards.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBlockBannerSliderParentView;

    @Bindable
    protected com.dorrovel.model.entites.ChannelEntity mChannel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the root view is
     * handed in already looked up.
     */
    protected ItemBlockChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemBlockBannerSliderParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBlockBannerSliderParentView = itemBlockBannerSliderParentView;
    }

    /**
     * Abstract so the implementing class can mark its dirty bit and schedule a rebind.
     */
    public abstract void setChannel(@Nullable com.dorrovel.model.entites.ChannelEntity Channel);

    @Nullable
    public com.dorrovel.model.entites.ChannelEntity getChannel() {
        return mChannel;
    }

    @NonNull
    public static ItemBlockChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching only if attachToRoot is true,
        // and returns the binding for that layout.
        return ViewDataBinding.<ItemBlockChannelInfoBinding>inflateInternal(inflater, R.layout.item_block_channel_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBlockChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached and without
        // parent layout params.
        return ViewDataBinding.<ItemBlockChannelInfoBinding>inflateInternal(inflater, R.layout.item_block_channel_info, null, false, bindingComponent);
    }

    public static ItemBlockChannelInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlockChannelInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to be the root of an item_block_channel_info layout.
        return (ItemBlockChannelInfoBinding)bind(bindingComponent, view, R.layout.item_block_channel_info);
    }
}
