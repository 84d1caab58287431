/*
 * Abstract data-binding type for the sultan_grid_item layout, exposing its card view as a field
 * and the program as a bindable property. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.sultan_grid_item, using the default
 * DataBindingComponent when none is passed. The generated subclass supplies setProgram and the
 * view updates; getProgram returns whatever that setter stored last, null before the first call.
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
import com.dorrovel.model.entites.ProjectEntity;

/**
 * Holds sultan_grid_item: a program card in the sultan grid.
 */
public abstract class SultanGridItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView horizontalProgramItemParentView;

  @Bindable
  protected ProjectEntity mProgram;

  protected SultanGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView horizontalProgramItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalProgramItemParentView = horizontalProgramItemParentView;
  }

  public abstract void setProgram(@Nullable ProjectEntity program);

  @Nullable
  public ProjectEntity getProgram() {
    return mProgram;
  }

  @NonNull
  public static SultanGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SultanGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SultanGridItemBinding>inflateInternal(inflater, R.layout.sultan_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static SultanGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SultanGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot build parent layout params, so the root's layout_
    // attributes are not applied until the view is added somewhere.
    return ViewDataBinding.<SultanGridItemBinding>inflateInternal(inflater, R.layout.sultan_grid_item, null, false, component);
  }

  public static SultanGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SultanGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (SultanGridItemBinding)bind(component, view, R.layout.sultan_grid_item);
  }
}
