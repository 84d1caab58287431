/*
 * Binds the item_horizontal_block layout, which exposes one HorizontalProjectGridLayout and
 * declares no bindable variables. Callers get an instance by inflating the layout or by wrapping
 * an existing view with bind. Overloads without a component use DataBindingUtil's default
 * component, then forward to the ones that hand R.layout.item_horizontal_block to the base class.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.utils.custom_views.HorizontalProjectGridLayout;

public abstract class ItemHorizontalBlockBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProjectGridLayout projectHorizontalGridLayout;

  /**
   * The grid layout is stored exactly as passed; the subclass supplies it from its mapped view
   * tree.
   */
  protected ItemHorizontalBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalProjectGridLayout projectHorizontalGridLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectHorizontalGridLayout = projectHorizontalGridLayout;
  }

  @NonNull
  public static ItemHorizontalBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the grid joins root or only takes its layout parameters.
    return ViewDataBinding.<ItemHorizontalBlockBinding>inflateInternal(inflater, R.layout.item_horizontal_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the grid detached, so the caller must add it to a container.
    return ViewDataBinding.<ItemHorizontalBlockBinding>inflateInternal(inflater, R.layout.item_horizontal_block, null, false, component);
  }

  public static ItemHorizontalBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the base bind returns an ItemHorizontalBlockBinding for this view and
    // layout id.
    return (ItemHorizontalBlockBinding)bind(component, view, R.layout.item_horizontal_block);
  }
}
