/*
 * Declares the typed view fields of the settings layout and two bindable variables, a
 * SharedPreferencesManager and a ProfilesViewModel, plus static factories that inflate or bind
 * R.layout.fragment_settings. A subclass passes the views to the protected constructor and
 * implements both setters, while the getters return the stored fields. Every factory delegates to
 * ViewDataBinding with that layout id and casts the result to this type.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.managers.SharedPreferencesManager;
import com.dorrovel.viewmodel.ProfilesViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView favNestedScrollView;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextView settingsAccountManagmentButton;

  @NonNull
  public final TextView settingsLangButton;

  @NonNull
  public final TextView settingsLoginButton;

  @NonNull
  public final TextView settingsLogoutButton;

  @NonNull
  public final LinearLayout settingsOptionsContainer;

  @NonNull
  public final TextView settingsPrivacyButton;

  /**
   * Backing fields for the two getters; only a subclass's setters write them, and both may be
   * null.
   */
  @Bindable
  protected SharedPreferencesManager mSharedPref;

  @Bindable
  protected ProfilesViewModel mViewModel;

  /**
   * Stores each view argument unchanged. _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView favNestedScrollView, LinearLayout profileContainer,
      TextView settingsAccountManagmentButton, TextView settingsLangButton,
      TextView settingsLoginButton, TextView settingsLogoutButton,
      LinearLayout settingsOptionsContainer, TextView settingsPrivacyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favNestedScrollView = favNestedScrollView;
    this.profileContainer = profileContainer;
    this.settingsAccountManagmentButton = settingsAccountManagmentButton;
    this.settingsLangButton = settingsLangButton;
    this.settingsLoginButton = settingsLoginButton;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsOptionsContainer = settingsOptionsContainer;
    this.settingsPrivacyButton = settingsPrivacyButton;
  }

  /**
   * Both setters are left to a subclass, which decides how a new value reaches the views; both
   * accept null.
   */
  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  @Nullable
  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  public abstract void setViewModel(@Nullable ProfilesViewModel viewModel);

  @Nullable
  public ProfilesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new view is added to it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached anywhere.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view; the cast then
    // narrows it to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
