/*
 * Declares the typed view fields of the fragment_search layout and one bindable SearchViewModel
 * variable. The fields include the nested binding of the included no-connection placeholder.
 * Subclasses implement setViewModel, while getViewModel returns the stored mViewModel. The inflate
 * overloads inflate fragment_search through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form that takes a
 * component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * This is the binding of the included placeholder layout, not a View; its views are reached
   * through this object.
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
  public final MaterialCardView searchEditTextContainer;

  @NonNull
  public final NestedScrollView searchNestedScrollView;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final BlocksTVRecycler searchResultsRecyclerView;

  @Bindable
  protected SearchViewModel mViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentContainer, NoConnectionPlaceholderBinding noConnectionPlaceholder,
      LinearLayoutCompat noResultLayout, AppCompatTextView noResultText,
      AppCompatEditText searchEditText, MaterialCardView searchEditTextContainer,
      NestedScrollView searchNestedScrollView, ProgressBar searchProgressBar,
      BlocksTVRecycler searchResultsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.noResultLayout = noResultLayout;
    this.noResultText = noResultText;
    this.searchEditText = searchEditText;
    this.searchEditTextContainer = searchEditTextContainer;
    this.searchNestedScrollView = searchNestedScrollView;
    this.searchProgressBar = searchProgressBar;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  /**
   * Abstract, so the concrete binding of the layout decides how a new model updates the views.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the value stored last, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. When root is null, the
    // layout is inflated without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search and returns the binding created for its root view, cast to this
    // type.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout is inflated detached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, which should be the root of a
    // fragment_search layout; the result is cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
