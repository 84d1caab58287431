/*
 * Gives typed ways to create or attach a data-binding object for the item_block_unknown layout,
 * which exposes no views and holds no variables here. Each overload without a component passes
 * DataBindingUtil's default component to its sibling. That sibling hands
 * R.layout.item_block_unknown to the base class, which inflates a new view or wraps an existing
 * one.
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

public abstract class ItemBlockUnknownBinding extends ViewDataBinding {
  protected ItemBlockUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ItemBlockUnknownBinding>inflateInternal(inflater, R.layout.item_block_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a detached view with no parent-derived layout parameters.
    return ViewDataBinding.<ItemBlockUnknownBinding>inflateInternal(inflater, R.layout.item_block_unknown, null, false, component);
  }

  public static ItemBlockUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the base bind returns an ItemBlockUnknownBinding for this view and
    // layout id.
    return (ItemBlockUnknownBinding)bind(component, view, R.layout.item_block_unknown);
  }
}
