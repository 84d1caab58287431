/*
 * Declares the typed view holder for the channel logo item: one public card view, plus two
 * bindable slots, channel and isSelected, whose setters the subclass supplies. Callers get an
 * instance in one of two ways: inflate builds a new view tree, and bind wraps a view that was
 * already inflated. Every overload ends in the base class call keyed by
 * R.layout.item_player_channel, and the non-deprecated overloads pass the default component. The
 * getters return the last value handed in, which can be ahead of what the views show until a
 * rebind runs.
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

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ChannelEntity;

/**
 * Holds item_player_channel: a channel logo card in the player's channel strip.
 */
public abstract class ItemPlayerChannelBinding extends ViewDataBinding {
  /**
   * Found by its id rather than by a binding tag; final, and set once in the constructor.
   */
  @NonNull
  public final MaterialCardView horizontalChannelItemParentView;

  /**
   * Last value passed to setChannel; null until one is set.
   */
  @Bindable
  protected ChannelEntity mChannel;

  /**
   * Boxed, so null is allowed; the implementation below treats null as not selected.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ItemPlayerChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView horizontalChannelItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalChannelItemParentView = horizontalChannelItemParentView;
  }

  public abstract void setChannel(@Nullable ChannelEntity channel);

  @Nullable
  public ChannelEntity getChannel() {
    return mChannel;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the new view is returned
    // without a parent.
    return ViewDataBinding.<ItemPlayerChannelBinding>inflateInternal(inflater, R.layout.item_player_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the returned root view is not added to any group.
    return ViewDataBinding.<ItemPlayerChannelBinding>inflateInternal(inflater, R.layout.item_player_channel, null, false, component);
  }

  public static ItemPlayerChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's binding class before the
    // cast.
    return (ItemPlayerChannelBinding)bind(component, view, R.layout.item_player_channel);
  }
}
