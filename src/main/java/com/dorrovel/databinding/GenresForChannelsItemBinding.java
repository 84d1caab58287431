/*
 * Gives typed access to a genre card, its title and a plain View named selectedView in
 * R.layout.genres_for_channels_item. Its static factories either inflate that layout or attach
 * this type to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;

public abstract class GenresForChannelsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView genreItemParentView;

  @NonNull
  public final TextView genreItemTitleView;

  /**
   * Typed as View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View selectedView;

  /**
   * The three views come from the subclass's slot array and stay fixed for the binding's life.
   */
  protected GenresForChannelsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView genreItemParentView, TextView genreItemTitleView, View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreItemParentView = genreItemParentView;
    this.genreItemTitleView = genreItemTitleView;
    this.selectedView = selectedView;
  }

  @NonNull
  public static GenresForChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresForChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenresForChannelsItemBinding>inflateInternal(inflater, R.layout.genres_for_channels_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenresForChannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresForChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<GenresForChannelsItemBinding>inflateInternal(inflater, R.layout.genres_for_channels_item, null, false, component);
  }

  public static GenresForChannelsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenresForChannelsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from genres_for_channels_item, the layout id passed
    // to bind.
    return (GenresForChannelsItemBinding)bind(component, view, R.layout.genres_for_channels_item);
  }
}
