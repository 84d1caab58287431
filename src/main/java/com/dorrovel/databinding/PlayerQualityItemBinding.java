/*
 * Declares the typed holder for player_quality_item. It exposes the row's root ConstraintLayout
 * and one bindable slot, quality, whose setter the subclass supplies. inflate builds a new row and
 * bind wraps an existing view; every overload ends in the base class call keyed by
 * R.layout.player_quality_item.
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
import com.dorrovel.model.QualityEntity;

/**
 * Holds player_quality_item: one row of the player's quality list.
 */
public abstract class PlayerQualityItemBinding extends ViewDataBinding {
  /**
   * The root of the row; the subclass passes slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout qualityItemParentView;

  /**
   * Last value passed to setQuality; null until one is set.
   */
  @Bindable
  protected QualityEntity mQuality;

  /**
   * _localFieldCount is the number of observable fields to watch; the subclass passes 0.
   */
  protected PlayerQualityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout qualityItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityItemParentView = qualityItemParentView;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change only when that
   * rebind runs.
   */
  public abstract void setQuality(@Nullable QualityEntity quality);

  @Nullable
  public QualityEntity getQuality() {
    return mQuality;
  }

  @NonNull
  public static PlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the row comes back without a
    // parent.
    return ViewDataBinding.<PlayerQualityItemBinding>inflateInternal(inflater, R.layout.player_quality_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the returned root is not added to any group.
    return ViewDataBinding.<PlayerQualityItemBinding>inflateInternal(inflater, R.layout.player_quality_item, null, false, component);
  }

  public static PlayerQualityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerQualityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's binding class before the
    // cast.
    return (PlayerQualityItemBinding)bind(component, view, R.layout.player_quality_item);
  }
}
