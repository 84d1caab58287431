/*
 * Gives typed access to the settings screen's views: the fragment container, the side menu and its
 * three entries (account with its text, privacy policy and exit), plus static factories. The
 * layout declares no variables, so there are no setters or getters, and the constructor only
 * stores the six views it receives. Every factory resolves R.layout.activity_settings, and the
 * concrete subclass does the view mapping.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

/**
 * Holds the views of activity_settings: the side menu with its three items and the fragment
 * container. The layout declares no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainerSettings;

  @NonNull
  public final ConstraintLayout settingsAccount;

  @NonNull
  public final TextView settingsAccountText;

  @NonNull
  public final ConstraintLayout settingsExitApp;

  @NonNull
  public final ConstraintLayout settingsPrivacyPolicy;

  @NonNull
  public final LinearLayout sideMenu;

  /**
   * The views come from the subclass after the layout is mapped, and each field is assigned once
   * here and never reassigned.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainerSettings, ConstraintLayout settingsAccount,
      TextView settingsAccountText, ConstraintLayout settingsExitApp,
      ConstraintLayout settingsPrivacyPolicy, LinearLayout sideMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerSettings = fragmentContainerSettings;
    this.settingsAccount = settingsAccount;
    this.settingsAccountText = settingsAccountText;
    this.settingsExitApp = settingsExitApp;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.sideMenu = sideMenu;
  }

  /**
   * Uses the default binding component, and attachToRoot decides whether the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged to inflateInternal together with the settings layout id.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * With no parent, the delegate passes a null root and false, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component, and the cast on the delegate's
   * result relies on the view coming from activity_settings.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
