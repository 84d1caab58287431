/*
 * Declares a card view, a progress bar and two text views of the fragment_profile layout as public
 * fields. Static factories inflate that layout or bind an existing view, each with the default
 * binding component.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewLogout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewProfileEmail;

  @NonNull
  public final TextView textViewProfileName;

  /**
   * Parameter order is the order in which the subclass passes its cast views, which differs from
   * slot order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardViewLogout, ProgressBar progressBar, TextView textViewProfileEmail,
      TextView textViewProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewLogout = cardViewLogout;
    this.progressBar = progressBar;
    this.textViewProfileEmail = textViewProfileEmail;
    this.textViewProfileName = textViewProfileName;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_profile and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached root.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // The view must be the root of fragment_profile; the result is the binding for that view.
    return (FragmentProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
  }
}
