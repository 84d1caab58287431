/*
 * Holds typed references to the divider image and genre text of
 * R.layout.genres_final_project_item, and offers static factories that either inflate that layout
 * or attach this type to an already inflated view. Every path ends in
 * ViewDataBinding.inflateInternal or bind, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

public abstract class GenresFinalProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView startDivider;

  @NonNull
  public final TextView textViewGenre;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks. The view
   * references are set once and never change.
   */
  protected GenresFinalProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startDivider, TextView textViewGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startDivider = startDivider;
    this.textViewGenre = textViewGenre;
  }

  @NonNull
  public static GenresFinalProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is true the inflated view is added to root,
    // and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresFinalProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenresFinalProjectItemBinding>inflateInternal(inflater, R.layout.genres_final_project_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenresFinalProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresFinalProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no layout params from a container and is not attached.
    return ViewDataBinding.<GenresFinalProjectItemBinding>inflateInternal(inflater, R.layout.genres_final_project_item, null, false, component);
  }

  public static GenresFinalProjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenresFinalProjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from genres_final_project_item, the layout id handed
    // to bind.
    return (GenresFinalProjectItemBinding)bind(component, view, R.layout.genres_final_project_item);
  }
}
