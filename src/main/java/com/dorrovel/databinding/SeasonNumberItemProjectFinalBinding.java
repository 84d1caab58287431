/*
 * Exposes the season count TextView and a SeasonEntity variable for the tab layout
 * R.layout.season_number_item_project_final, and creates the binding by inflating that layout or
 * by binding a view built from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that call into
 * ViewDataBinding.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.model.entites.SeasonEntity;

/**
 * Holds season_number_item_project_final: a season tab whose text the adapter sets.
 */
public abstract class SeasonNumberItemProjectFinalBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; it is non-null once the binding is built.
   */
  @NonNull
  public final TextView textViewSeasonCount;

  /**
   * Returned by getSeason; it changes only through setSeason, which this class leaves abstract.
   */
  @Bindable
  protected SeasonEntity mSeason;

  protected SeasonNumberItemProjectFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewSeasonCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSeasonCount = textViewSeasonCount;
  }

  /**
   * Declared abstract, so a concrete subclass decides how a new season reaches the views.
   */
  public abstract void setSeason(@Nullable SeasonEntity season);

  @Nullable
  public SeasonEntity getSeason() {
    return mSeason;
  }

  @NonNull
  public static SeasonNumberItemProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; the tab then gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonNumberItemProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeasonNumberItemProjectFinalBinding>inflateInternal(inflater, R.layout.season_number_item_project_final, root, attachToRoot, component);
  }

  @NonNull
  public static SeasonNumberItemProjectFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonNumberItemProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeasonNumberItemProjectFinalBinding>inflateInternal(inflater, R.layout.season_number_item_project_final, null, false, component);
  }

  public static SeasonNumberItemProjectFinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonNumberItemProjectFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to this type.
    return (SeasonNumberItemProjectFinalBinding)bind(component, view, R.layout.season_number_item_project_final);
  }
}
