/*
 * Exposes the fragment_home layout as a typed object: final fields give direct access to its views
 * and to the nested binding of the included no-connection placeholder, and a viewModel variable is
 * bound through the abstract setViewModel. The static inflate methods create the views from the
 * layout, bind wraps a tree already inflated from it, and overloads without a component pass
 * DataBindingUtil's default to the component-taking ones.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.HomeViewModel;

/**
 * Holds the views of fragment_home (the selected item's details over the blocks list) and its
 * viewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogoImage;

  @NonNull
  public final NestedScrollView homeNestedScrollView;

  /**
   * The only view whose state FragmentHomeBindingImpl sets, with its visibility following
   * viewModel.inProgress.
   */
  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final BlocksTVRecycler homeRecyclerView;

  /**
   * The layout's root; FragmentHomeBindingImpl fills it from bindings slot 0 and clears its
   * binding tag.
   */
  @NonNull
  public final FrameLayout homeRootView;

  @NonNull
  public final ImageView imageViewDividerSeasons;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Binding of an included layout, not a view; FragmentHomeBindingImpl forwards invalidation,
   * pending checks, the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final RecyclerView recyclerViewGenres;

  @NonNull
  public final TextView selectedItemDescription;

  @NonNull
  public final ImageView selectedItemImage;

  @NonNull
  public final ConstraintLayout selectedItemLayout;

  @NonNull
  public final TextView selectedItemReleaseDate;

  @NonNull
  public final TextView selectedItemSeasonsCount;

  @NonNull
  public final TextView selectedItemTitle;

  /**
   * Returned as-is by getViewModel; null until setViewModel stores one.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Every view argument is stored unchanged in its final field; _localFieldCount tells
   * ViewDataBinding how many observable slots the implementation uses, which is two in
   * FragmentHomeBindingImpl.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogoImage, NestedScrollView homeNestedScrollView,
      ProgressBar homeProgressBar, BlocksTVRecycler homeRecyclerView, FrameLayout homeRootView,
      ImageView imageViewDividerSeasons, LinearLayout infoLayout,
      NoConnectionPlaceholderBinding noConnectionPlaceholder, RecyclerView recyclerViewGenres,
      TextView selectedItemDescription, ImageView selectedItemImage,
      ConstraintLayout selectedItemLayout, TextView selectedItemReleaseDate,
      TextView selectedItemSeasonsCount, TextView selectedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogoImage = channelLogoImage;
    this.homeNestedScrollView = homeNestedScrollView;
    this.homeProgressBar = homeProgressBar;
    this.homeRecyclerView = homeRecyclerView;
    this.homeRootView = homeRootView;
    this.imageViewDividerSeasons = imageViewDividerSeasons;
    this.infoLayout = infoLayout;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.recyclerViewGenres = recyclerViewGenres;
    this.selectedItemDescription = selectedItemDescription;
    this.selectedItemImage = selectedItemImage;
    this.selectedItemLayout = selectedItemLayout;
    this.selectedItemReleaseDate = selectedItemReleaseDate;
    this.selectedItemSeasonsCount = selectedItemSeasonsCount;
    this.selectedItemTitle = selectedItemTitle;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root FrameLayout gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree; the cast holds only when the view is the root of a
    // fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
