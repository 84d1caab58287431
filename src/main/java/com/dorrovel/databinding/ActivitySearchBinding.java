/*
 * Declares the search screen's typed views, including the nested binding for an included
 * no-connection layout. It also declares the static factories that inflate activity_search or wrap
 * an existing view. Each factory hands the layout id to ViewDataBinding and casts the binding it
 * returns. The view model is held in a protected field that only a subclass's setViewModel writes.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.SearchViewModel;

/**
 * Holds the views of activity_search and its viewModel variable.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * This is a whole binding for the included layout rather than a single view, and its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final LinearLayoutCompat noResultLayout;

  @NonNull
  public final AppCompatTextView noResultText;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ProgressBar searchProgressBar;

  /**
   * Typed as the app's BlocksTVRecycler, so its own methods are usable without a cast.
   */
  @NonNull
  public final BlocksTVRecycler searchResultsRecyclerView;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Stores the views the subclass found in the inflated layout, and passes _localFieldCount to the
   * base class unchanged.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentContainer, NoConnectionPlaceholderBinding noConnectionPlaceholder,
      LinearLayoutCompat noResultLayout, AppCompatTextView noResultText,
      AppCompatEditText searchEditText, ProgressBar searchProgressBar,
      BlocksTVRecycler searchResultsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.noResultLayout = noResultLayout;
    this.noResultText = noResultText;
    this.searchEditText = searchEditText;
    this.searchProgressBar = searchProgressBar;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  /**
   * Returns the last view model given to setViewModel, or null.
   */
  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the mapper returns for activity_search's layout id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
