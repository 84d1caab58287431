/*
 * Holds typed references to the six views of item_continue_watching, plus one bindable
 * ProjectEntity in mEpisode. setEpisode is abstract, so a subclass stores the episode and
 * refreshes the views. getEpisode returns whatever was last stored, possibly null. Static inflate
 * and bind overloads use DataBindingUtil's default component when none is given, then pass
 * R.layout.item_continue_watching to the base class.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public abstract class ItemContinueWatchingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView continueWatchingItemImage;

  @NonNull
  public final MaterialCardView continueWatchingItemParentView;

  @NonNull
  public final ProgressBar continueWatchingItemProgressBar;

  @NonNull
  public final TextView continueWatchingItemSubtitle;

  @NonNull
  public final LinearLayout continueWatchingItemTextContainer;

  @NonNull
  public final TextView continueWatchingItemTitle;

  /**
   * Bindable, so a subclass's notifyPropertyChanged(BR.episode) reaches observers. It stays null
   * until an episode is set.
   */
  @Bindable
  protected ProjectEntity mEpisode;

  /**
   * Subtitle and title are both TextViews, so swapping those arguments still compiles but binds
   * text to the wrong view; each view is stored exactly as passed.
   */
  protected ItemContinueWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView continueWatchingItemImage, MaterialCardView continueWatchingItemParentView,
      ProgressBar continueWatchingItemProgressBar, TextView continueWatchingItemSubtitle,
      LinearLayout continueWatchingItemTextContainer, TextView continueWatchingItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWatchingItemImage = continueWatchingItemImage;
    this.continueWatchingItemParentView = continueWatchingItemParentView;
    this.continueWatchingItemProgressBar = continueWatchingItemProgressBar;
    this.continueWatchingItemSubtitle = continueWatchingItemSubtitle;
    this.continueWatchingItemTextContainer = continueWatchingItemTextContainer;
    this.continueWatchingItemTitle = continueWatchingItemTitle;
  }

  public abstract void setEpisode(@Nullable ProjectEntity episode);

  @Nullable
  public ProjectEntity getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemContinueWatchingBinding>inflateInternal(inflater, R.layout.item_continue_watching, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemContinueWatchingBinding>inflateInternal(inflater, R.layout.item_continue_watching, null, false, component);
  }

  public static ItemContinueWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContinueWatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the base bind returns an ItemContinueWatchingBinding for this view
    // and layout id.
    return (ItemContinueWatchingBinding)bind(component, view, R.layout.item_continue_watching);
  }
}
