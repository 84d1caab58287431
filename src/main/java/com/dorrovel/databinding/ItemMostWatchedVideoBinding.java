/*
 * Gives typed access to item_most_watched_video: a public MaterialCardView and two bindable
 * variables, a ProjectEntity and a position string. Each variable has a getter here and an
 * abstract setter left to the concrete binding. All inflate and bind overloads funnel into the
 * base binding machinery with this layout's resource id. The non-deprecated ones supply
 * DataBindingUtil's default component, and the deprecated ones take it as an argument.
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
 * Holds item_most_watched_video: a ranked video thumbnail with its title.
 */
public abstract class ItemMostWatchedVideoBinding extends ViewDataBinding {
  /**
   * The only view made public; the rest stay private in the concrete binding.
   */
  @NonNull
  public final MaterialCardView imageCardView;

  /**
   * Null until setProject runs; getProject returns the stored reference.
   */
  @Bindable
  protected ProjectEntity mProject;

  /**
   * Holds the rank text as given to setPosition, and is null until then.
   */
  @Bindable
  protected String mPosition;

  protected ItemMostWatchedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView imageCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCardView = imageCardView;
  }

  public abstract void setProject(@Nullable ProjectEntity project);

  @Nullable
  public ProjectEntity getProject() {
    return mProject;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemMostWatchedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWatchedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMostWatchedVideoBinding>inflateInternal(inflater, R.layout.item_most_watched_video, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static ItemMostWatchedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWatchedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMostWatchedVideoBinding>inflateInternal(inflater, R.layout.item_most_watched_video, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating one.
   */
  public static ItemMostWatchedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMostWatchedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMostWatchedVideoBinding)bind(component, view, R.layout.item_most_watched_video);
  }
}
