/*
 * Gives typed access to item_most_watched: one public MaterialCardView plus two bindable
 * variables, a ProjectEntity and a position string. Each variable has a getter here and an
 * abstract setter; the concrete binding implements the setter to store the value and schedule a
 * rebind. All inflate and bind overloads reach the base binding machinery with this layout's id,
 * and the non-deprecated ones use DataBindingUtil's default component.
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
 * Holds item_most_watched: a ranked portrait poster, with the rank shown beside the card.
 */
public abstract class ItemMostWatchedBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly; the concrete binding keeps the other views private.
   */
  @NonNull
  public final MaterialCardView imageCardView;

  /**
   * Both variables are null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  protected ProjectEntity mProject;

  @Bindable
  protected String mPosition;

  protected ItemMostWatchedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Attaches to root only when attachToRoot is true. A null root gives the view no parent layout
   * params.
   */
  @NonNull
  public static ItemMostWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMostWatchedBinding>inflateInternal(inflater, R.layout.item_most_watched, root, attachToRoot, component);
  }

  /**
   * Equivalent to the three-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static ItemMostWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMostWatchedBinding>inflateInternal(inflater, R.layout.item_most_watched, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ItemMostWatchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form takes an explicit component and casts the base result to this binding
   * type.
   */
  @Deprecated
  public static ItemMostWatchedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMostWatchedBinding)bind(component, view, R.layout.item_most_watched);
  }
}
