/*
 * Gives typed access to the profile-selection screen's views and to its ProfilesViewModel
 * variable. Callers get an instance from inflate or bind. Both resolve
 * R.layout.activity_select_profile and return the concrete subclass, which implements setViewModel
 * by storing the model and scheduling a rebind. The four view fields are assigned once in the
 * constructor, so they stay fixed for the life of the binding.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.R;
import com.dorrovel.viewmodel.ProfilesViewModel;

/**
 * Holds the views of activity_select_profile and its viewModel variable.
 */
public abstract class ActivitySelectProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final ProgressBar profilesProgressBar;

  @NonNull
  public final RecyclerView profilesRecyclerView;

  @Bindable
  protected ProfilesViewModel mViewModel;

  /**
   * The subclass supplies the views after mapping the layout, and _localFieldCount tells the base
   * class how many observed slots to track.
   */
  protected ActivitySelectProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, NoConnectionPlaceholderBinding noConnectionPlaceholder,
      ProgressBar profilesProgressBar, RecyclerView profilesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.profilesProgressBar = profilesProgressBar;
    this.profilesRecyclerView = profilesRecyclerView;
  }

  public abstract void setViewModel(@Nullable ProfilesViewModel viewModel);

  @Nullable
  public ProfilesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component on, and attachToRoot decides whether the inflated tree is
   * added to root or only uses it for layout parameters.
   */
  @NonNull
  public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectProfileBinding>inflateInternal(inflater, R.layout.activity_select_profile, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation goes through the overload that passes a null root and false, so the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectProfileBinding>inflateInternal(inflater, R.layout.activity_select_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and the cast on the next call relies on that view
   * coming from activity_select_profile.
   */
  public static ActivitySelectProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectProfileBinding)bind(component, view, R.layout.activity_select_profile);
  }
}
