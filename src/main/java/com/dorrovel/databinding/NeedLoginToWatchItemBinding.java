/*
 * Declares the typed holder for need_login_to_watch_item. It exposes the ConstraintLayout root and
 * one TextView as public final fields and has no bindable variables, so callers fill these views
 * directly. inflate creates the layout and bind wraps an existing view; all overloads meet in the
 * base class calls keyed by R.layout.need_login_to_watch_item.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

/**
 * Holds need_login_to_watch_item: one option of the player's sign-in prompt. No variables.
 */
public abstract class NeedLoginToWatchItemBinding extends ViewDataBinding {
  /**
   * The root of the layout; the subclass passes slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout rateItemParentView;

  /**
   * Found by its id rather than by a binding tag; the subclass passes slot 1.
   */
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observable fields to watch; the subclass passes 0.
   */
  protected NeedLoginToWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rateItemParentView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateItemParentView = rateItemParentView;
    this.textView = textView;
  }

  @NonNull
  public static NeedLoginToWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeedLoginToWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the view comes back without a
    // parent.
    return ViewDataBinding.<NeedLoginToWatchItemBinding>inflateInternal(inflater, R.layout.need_login_to_watch_item, root, attachToRoot, component);
  }

  @NonNull
  public static NeedLoginToWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeedLoginToWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the returned root is not added to any group.
    return ViewDataBinding.<NeedLoginToWatchItemBinding>inflateInternal(inflater, R.layout.need_login_to_watch_item, null, false, component);
  }

  public static NeedLoginToWatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeedLoginToWatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's binding class before the
    // cast.
    return (NeedLoginToWatchItemBinding)bind(component, view, R.layout.need_login_to_watch_item);
  }
}
