/*
 * Exposes the fragment_continue_watching layout as a typed object whose public final fields give
 * direct access to its views, including the nested binding of the included no-connection
 * placeholder, plus a viewModel variable that subclasses bind through setViewModel. The static
 * inflate methods create the views from the layout, and bind wraps a view tree already inflated
 * from it. Overloads without a component pass DataBindingUtil's default one on to the
 * component-taking versions.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.ContinueWatchingViewModel;

/**
 * Holds the views of fragment_continue_watching and its viewModel variable.
 */
public abstract class FragmentContinueWatchingBinding extends ViewDataBinding {
  @NonNull
  public final BlocksTVRecycler continueWatchingRecyclerView;

  @NonNull
  public final NestedScrollView favNestedScrollView;

  @NonNull
  public final ProgressBar favProgressBar;

  @NonNull
  public final ConstraintLayout favoriteEmptyPlaceholder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logo;

  /**
   * Binding of an included layout rather than a view; its own views are reached through it, and
   * its root through getRoot().
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  /**
   * Read back by getViewModel and null until an implementation assigns it.
   */
  @Bindable
  protected ContinueWatchingViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the matching final field, so the binding never swaps
   * a view after construction; _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  protected FragmentContinueWatchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlocksTVRecycler continueWatchingRecyclerView,
      NestedScrollView favNestedScrollView, ProgressBar favProgressBar,
      ConstraintLayout favoriteEmptyPlaceholder, ImageView imageView, ImageView logo,
      NoConnectionPlaceholderBinding noConnectionPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWatchingRecyclerView = continueWatchingRecyclerView;
    this.favNestedScrollView = favNestedScrollView;
    this.favProgressBar = favProgressBar;
    this.favoriteEmptyPlaceholder = favoriteEmptyPlaceholder;
    this.imageView = imageView;
    this.logo = logo;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
  }

  public abstract void setViewModel(@Nullable ContinueWatchingViewModel viewModel);

  @Nullable
  public ContinueWatchingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentContinueWatchingBinding>inflateInternal(inflater, R.layout.fragment_continue_watching, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentContinueWatchingBinding>inflateInternal(inflater, R.layout.fragment_continue_watching, null, false, component);
  }

  public static FragmentContinueWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContinueWatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_continue_watching layout.
    return (FragmentContinueWatchingBinding)bind(component, view, R.layout.fragment_continue_watching);
  }
}
