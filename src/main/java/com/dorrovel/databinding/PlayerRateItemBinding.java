/*
 * Gives typed access to the rating row's root ConstraintLayout and its RateEntity variable, and
 * creates the binding either by inflating R.layout.player_rate_item or by attaching to a view
 * already inflated from it. Each inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which calls into
 * ViewDataBinding.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.model.RateEntity;

/**
 * Holds player_rate_item: one option of the player's rating list.
 */
public abstract class PlayerRateItemBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementing class takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout rateItemParentView;

  @Bindable
  protected RateEntity mRateEntity;

  protected PlayerRateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rateItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateItemParentView = rateItemParentView;
  }

  /**
   * The implementing class stores the value, marks the title dirty and schedules a rebind instead
   * of writing the view at once.
   */
  public abstract void setRateEntity(@Nullable RateEntity rateEntity);

  @Nullable
  public RateEntity getRateEntity() {
    return mRateEntity;
  }

  @NonNull
  public static PlayerRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the new
    // view is also added to root.
    return ViewDataBinding.<PlayerRateItemBinding>inflateInternal(inflater, R.layout.player_rate_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerRateItemBinding>inflateInternal(inflater, R.layout.player_rate_item, null, false, component);
  }

  public static PlayerRateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerRateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerRateItemBinding)bind(component, view, R.layout.player_rate_item);
  }
}
