/*
 * Abstract binding for item_sultan_channel that exposes an image view and a card from the layout,
 * plus a bindable InfoEntity. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which give ViewDataBinding the
 * layout id so it creates the concrete subclass. setInfo is abstract, so the subclass moves the
 * data to the views, while getInfo only returns the value last stored.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.info.InfoEntity;

public abstract class ItemSultanChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sultanItemImage;

  @NonNull
  public final MaterialCardView sultanItemParentView;

  /**
   * Holds the value last given to setInfo; null before that.
   */
  @Bindable
  protected InfoEntity mInfo;

  /**
   * The subclass supplies both views in this order from its mapped array.
   */
  protected ItemSultanChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sultanItemImage, MaterialCardView sultanItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sultanItemImage = sultanItemImage;
    this.sultanItemParentView = sultanItemParentView;
  }

  public abstract void setInfo(@Nullable InfoEntity info);

  @Nullable
  public InfoEntity getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemSultanChannelBinding>inflateInternal(inflater, R.layout.item_sultan_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSultanChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<ItemSultanChannelBinding>inflateInternal(inflater, R.layout.item_sultan_channel, null, false, component);
  }

  public static ItemSultanChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSultanChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated item_sultan_channel layout.
    return (ItemSultanChannelBinding)bind(component, view, R.layout.item_sultan_channel);
  }
}
