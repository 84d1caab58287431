/*
 * Gives typed access to a banner thumbnail's MaterialCardView and two variables: a BannerEntity
 * and a boxed Boolean isFocused. The setters are abstract. The concrete subclass stores each
 * value, marks its own dirty bit and requests a rebind. The factories resolve
 * R.layout.banner_slider_item.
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
 * Binding for banner_slider_item, one slide thumbnail of the banner strip.
 */
public abstract class BannerSliderItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView bannerItemParentView;

    /**
     * Null until setBanner is called, and getBanner returns the last value set.
     */
    @Bindable
    protected com.dorrovel.model.entites.BannerEntity mBanner;

    /**
     * Kept boxed, so it can be null, and the subclass unboxes null as false before choosing a
     * visibility.
     */
    @Bindable
    protected java.lang.Boolean mIsFocused;

    /**
     * The card view is the only public view, and the logo image and the line under it stay private
     * in the subclass.
     */
    protected BannerSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView bannerItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerItemParentView = bannerItemParentView;
    }

    public abstract void setBanner(@Nullable com.dorrovel.model.entites.BannerEntity Banner);

    @Nullable
    public com.dorrovel.model.entites.BannerEntity getBanner() {
        return mBanner;
    }

    /**
     * Stores the focus state for the line under the thumbnail, and it is independent of setBanner.
     */
    public abstract void setIsFocused(@Nullable java.lang.Boolean IsFocused);

    @Nullable
    public java.lang.Boolean getIsFocused() {
        return mIsFocused;
    }

    /**
     * Uses the default binding component, and attachToRoot decides whether the thumbnail is added
     * to root.
     */
    @NonNull
    public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BannerSliderItemBinding>inflateInternal(inflater, R.layout.banner_slider_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, and the caller has to attach the returned root itself.
     */
    @NonNull
    public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BannerSliderItemBinding>inflateInternal(inflater, R.layout.banner_slider_item, null, false, bindingComponent);
    }

    /**
     * Binds an existing view, and the cast relies on that view being inflated from
     * banner_slider_item.
     */
    public static BannerSliderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerSliderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BannerSliderItemBinding)bind(bindingComponent, view, R.layout.banner_slider_item);
    }
}
