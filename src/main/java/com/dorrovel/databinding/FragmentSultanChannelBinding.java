/*
 * Declares the binding for fragment_sultan_channel. It holds public final handles to the layout's
 * containers, its scroll view and progress bar, two BlocksTVRecycler lists, a seasons RecyclerView
 * and a NoConnectionPlaceholderBinding for an included layout. It also declares two bindable
 * variables, a SultanViewModel and a SharedPreferencesManager. Subclasses supply both setters and
 * the binding logic; the getters only return the protected fields. The static inflate and bind
 * overloads funnel into inflateInternal or bind with R.layout.fragment_sultan_channel, using
 * DataBindingUtil's default component unless one is given.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.R;
import com.dorrovel.managers.SharedPreferencesManager;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.SultanViewModel;

public abstract class FragmentSultanChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView finalNestedScrollView;

  @NonNull
  public final ProgressBar finalProgressBar;

  @NonNull
  public final LinearLayout itemBlockBannerSliderContainer;

  @NonNull
  public final BlocksTVRecycler itemBlockBannerSliderRecyclerView;

  /**
   * A binding object for an included layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final BlocksTVRecycler projectFinalEpisodesRecyclerView;

  @NonNull
  public final RelativeLayout projectFinalHeaderFullContainer;

  @NonNull
  public final RecyclerView projectFinalSeasonsRecycler;

  /**
   * Written by the subclass setters and read by the getters; both variables may be null until set.
   */
  @Bindable
  protected SultanViewModel mViewModel;

  @Bindable
  protected SharedPreferencesManager mSharedPref;

  /**
   * Only stores the views it is given. The subclass must find them in the layout before making
   * this call.
   */
  protected FragmentSultanChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, NestedScrollView finalNestedScrollView,
      ProgressBar finalProgressBar, LinearLayout itemBlockBannerSliderContainer,
      BlocksTVRecycler itemBlockBannerSliderRecyclerView,
      NoConnectionPlaceholderBinding noConnectionPlaceholder,
      BlocksTVRecycler projectFinalEpisodesRecyclerView,
      RelativeLayout projectFinalHeaderFullContainer, RecyclerView projectFinalSeasonsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.finalNestedScrollView = finalNestedScrollView;
    this.finalProgressBar = finalProgressBar;
    this.itemBlockBannerSliderContainer = itemBlockBannerSliderContainer;
    this.itemBlockBannerSliderRecyclerView = itemBlockBannerSliderRecyclerView;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.projectFinalEpisodesRecyclerView = projectFinalEpisodesRecyclerView;
    this.projectFinalHeaderFullContainer = projectFinalHeaderFullContainer;
    this.projectFinalSeasonsRecycler = projectFinalSeasonsRecycler;
  }

  public abstract void setViewModel(@Nullable SultanViewModel viewModel);

  @Nullable
  public SultanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  @Nullable
  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  @NonNull
  public static FragmentSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSultanChannelBinding>inflateInternal(inflater, R.layout.fragment_sultan_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSultanChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSultanChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, leaving the caller to attach the
    // returned root.
    return ViewDataBinding.<FragmentSultanChannelBinding>inflateInternal(inflater, R.layout.fragment_sultan_channel, null, false, component);
  }

  @NonNull
  public static FragmentSultanChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSultanChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sultan_channel.
    return (FragmentSultanChannelBinding)bind(component, view, R.layout.fragment_sultan_channel);
  }
}
