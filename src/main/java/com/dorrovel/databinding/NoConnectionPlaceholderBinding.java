/*
 * Typed holder for no_connection_placeholder, with no view fields and no variables. Both inflate
 * and bind use the default component and this layout id, so all a caller gets back is the root
 * view.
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

/**
 * Holds no_connection_placeholder, which screens include and show while offline; only its root is
 * used.
 */
public abstract class NoConnectionPlaceholderBinding extends ViewDataBinding {
  protected NoConnectionPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NoConnectionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload, and it takes no component parameter.
    return ViewDataBinding.<NoConnectionPlaceholderBinding>inflateInternal(inflater, R.layout.no_connection_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NoConnectionPlaceholderBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return (NoConnectionPlaceholderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.no_connection_placeholder);
  }
}
