/*
 * Declares the binding type for the activity_need_to_auth layout. It exposes four views as final
 * fields set once by the constructor. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_need_to_auth, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

public abstract class ActivityNeedToAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline imageVerticalBound;

  @NonNull
  public final LinearLayout logInButton;

  @NonNull
  public final LinearLayout returnButton;

  /**
   * A subclass must pass the views in this exact parameter order; _localFieldCount is how many
   * observable fields it watches.
   */
  protected ActivityNeedToAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, Guideline imageVerticalBound, LinearLayout logInButton,
      LinearLayout returnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.imageVerticalBound = imageVerticalBound;
    this.logInButton = logInButton;
    this.returnButton = returnButton;
  }

  @NonNull
  public static ActivityNeedToAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is given, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedToAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNeedToAuthBinding>inflateInternal(inflater, R.layout.activity_need_to_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeedToAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedToAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityNeedToAuthBinding>inflateInternal(inflater, R.layout.activity_need_to_auth, null, false, component);
  }

  public static ActivityNeedToAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedToAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by checking it against this layout resource; the result is
    // cast to this type.
    return (ActivityNeedToAuthBinding)bind(component, view, R.layout.activity_need_to_auth);
  }
}
