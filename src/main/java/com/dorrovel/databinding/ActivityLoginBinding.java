/*
 * Declares the login layout's typed view fields and static factories, and leaves setViewModel to a
 * subclass that holds the binding logic. The factories either inflate the layout or attach to a
 * view that is already inflated. Each path hands the layout id to ViewDataBinding, which returns
 * the concrete binding, and the result is then cast to this type. Code reads views through the
 * final fields, and reads the view model through getViewModel, which returns whatever setViewModel
 * last stored.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.R;
import com.dorrovel.viewmodel.SignInViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of activity_login (the sign-in form and the profile picker shown after it) and
 * its viewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText loginEmailText;

  @NonNull
  public final TextInputLayout loginEmailTextInput;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginPasswordText;

  @NonNull
  public final TextInputLayout loginPasswordTextInput;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final LinearLayout profilesLayout;

  @NonNull
  public final RecyclerView profilesRecycler;

  @NonNull
  public final Button returnBtn;

  @NonNull
  public final Button signInBtn;

  /**
   * Written by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Every view arrives already found in the inflated layout, so the constructor only stores them;
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText loginEmailText, TextInputLayout loginEmailTextInput,
      LinearLayout loginLayout, TextInputEditText loginPasswordText,
      TextInputLayout loginPasswordTextInput, ProgressBar loginProgressBar,
      LinearLayout profilesLayout, RecyclerView profilesRecycler, Button returnBtn,
      Button signInBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEmailText = loginEmailText;
    this.loginEmailTextInput = loginEmailTextInput;
    this.loginLayout = loginLayout;
    this.loginPasswordText = loginPasswordText;
    this.loginPasswordTextInput = loginPasswordTextInput;
    this.loginProgressBar = loginProgressBar;
    this.profilesLayout = profilesLayout;
    this.profilesRecycler = profilesRecycler;
    this.returnBtn = returnBtn;
    this.signInBtn = signInBtn;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind asks the app's mapper for the binding class of this layout id; the cast
    // expects the view to be activity_login's root.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
