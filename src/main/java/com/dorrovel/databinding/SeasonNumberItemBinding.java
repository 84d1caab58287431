/*
 * Exposes the season tab's container, its divider view and its title TextView together with the
 * SeasonEntity variable, and creates the binding from R.layout.season_number_item by inflation or
 * by wrapping a view already built from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.model.entites.SeasonEntity;

/**
 * Holds season_number_item: a season tab with the underline shown while it has focus.
 */
public abstract class SeasonNumberItemBinding extends ViewDataBinding {
  /**
   * Root view of the layout, slot 0 in the implementing class.
   */
  @NonNull
  public final LinearLayout seasonContainer;

  /**
   * Typed as plain View; the binding only holds it and its passes never write to it, so any change
   * to it is up to the caller.
   */
  @NonNull
  public final View seasonItemDividerView;

  /**
   * Receives the season title on each binding pass.
   */
  @NonNull
  public final TextView seasonItemTitleView;

  /**
   * Holds the last value given to setSeason; null until then.
   */
  @Bindable
  protected SeasonEntity mSeason;

  protected SeasonNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout seasonContainer, View seasonItemDividerView, TextView seasonItemTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonContainer = seasonContainer;
    this.seasonItemDividerView = seasonItemDividerView;
    this.seasonItemTitleView = seasonItemTitleView;
  }

  public abstract void setSeason(@Nullable SeasonEntity season);

  @Nullable
  public SeasonEntity getSeason() {
    return mSeason;
  }

  @NonNull
  public static SeasonNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tab is added to root as well as returned.
    return ViewDataBinding.<SeasonNumberItemBinding>inflateInternal(inflater, R.layout.season_number_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeasonNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeasonNumberItemBinding>inflateInternal(inflater, R.layout.season_number_item, null, false, component);
  }

  public static SeasonNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for this layout to the season tab type.
    return (SeasonNumberItemBinding)bind(component, view, R.layout.season_number_item);
  }
}
