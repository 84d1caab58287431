/*
 * Exposes the profile card, its name TextView and the ProfileEntity variable, and builds the
 * binding by inflating R.layout.profile_item or by binding a view that was already inflated from
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call into ViewDataBinding.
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

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProfileEntity;

/**
 * Holds profile_item: a profile avatar card and its name.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
  /**
   * Located by view id rather than by a binding expression; the implementing class reads it from
   * slot 3.
   */
  @NonNull
  public final MaterialCardView profileItemCardView;

  /**
   * Receives the profile title on each binding pass; slot 2 of the mapped views.
   */
  @NonNull
  public final TextView profileItemName;

  /**
   * Last value given to setProfile, null until then; getProfile returns it without starting a
   * rebind.
   */
  @Bindable
  protected ProfileEntity mProfile;

  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView profileItemCardView, TextView profileItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileItemCardView = profileItemCardView;
    this.profileItemName = profileItemName;
  }

  public abstract void setProfile(@Nullable ProfileEntity profile);

  @Nullable
  public ProfileEntity getProfile() {
    return mProfile;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_item, null, false, component);
  }

  public static ProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from R.layout.profile_item for the cast to match.
    return (ProfileItemBinding)bind(component, view, R.layout.profile_item);
  }
}
