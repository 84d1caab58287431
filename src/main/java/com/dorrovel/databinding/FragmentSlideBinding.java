/*
 * Declares the binding for the fragment_slide layout: public handles for its progress bar, player
 * view and background image, plus a bindable BannerEntity slide whose setter a subclass supplies.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_slide. When no component is passed, each uses DataBindingUtil's default
 * component.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorrovel.R;
import com.dorrovel.model.entites.BannerEntity;

public abstract class FragmentSlideBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar exoPlayerProgressBar;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView itemBlockBannerSliderBackgroundImage;

  /**
   * Protected so that the subclass setter can write it; getSlide reads it back, and it may be null
   * until a slide is set.
   */
  @Bindable
  protected BannerEntity mSlide;

  /**
   * Subclasses pass views already found in the inflated layout. The fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected FragmentSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar exoPlayerProgressBar, PlayerView exoPlayerView,
      ImageView itemBlockBannerSliderBackgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerProgressBar = exoPlayerProgressBar;
    this.exoPlayerView = exoPlayerView;
    this.itemBlockBannerSliderBackgroundImage = itemBlockBannerSliderBackgroundImage;
  }

  public abstract void setSlide(@Nullable BannerEntity slide);

  @Nullable
  public BannerEntity getSlide() {
    return mSlide;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, while false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlideBinding>inflateInternal(inflater, R.layout.fragment_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<FragmentSlideBinding>inflateInternal(inflater, R.layout.fragment_slide, null, false, component);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_slide.
    return (FragmentSlideBinding)bind(component, view, R.layout.fragment_slide);
  }
}
