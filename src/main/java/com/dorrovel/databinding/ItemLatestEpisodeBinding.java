/*
 * Exposes the eight views of item_latest_episode as typed public fields: four texts, two images
 * and two cards. It also holds one bindable ProjectEntity. setEpisode is abstract, so a subclass
 * stores the episode and updates the views, while getEpisode returns the last value, which may be
 * null. Overloads without a component fill in DataBindingUtil's default component and then pass
 * R.layout.item_latest_episode to the base class.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public abstract class ItemLatestEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dotSeparator;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView latestEpisodeItemImage;

  @NonNull
  public final MaterialCardView latestEpisodeItemImageHolder;

  @NonNull
  public final TextView releaseDateTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialCardView verticalProgramItemParentView;

  /**
   * Bindable, so a subclass's notifyPropertyChanged on this property reaches observers. It stays
   * null until an episode is set.
   */
  @Bindable
  protected ProjectEntity mEpisode;

  /**
   * Four parameters are TextViews, two are ImageViews and two are MaterialCardViews, so a wrong
   * argument order still compiles and binds into the wrong view. Each view is stored exactly as
   * passed.
   */
  protected ItemLatestEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, ImageView dotSeparator, TextView durationTextView,
      ImageView latestEpisodeItemImage, MaterialCardView latestEpisodeItemImageHolder,
      TextView releaseDateTextView, TextView titleTextView,
      MaterialCardView verticalProgramItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.dotSeparator = dotSeparator;
    this.durationTextView = durationTextView;
    this.latestEpisodeItemImage = latestEpisodeItemImage;
    this.latestEpisodeItemImageHolder = latestEpisodeItemImageHolder;
    this.releaseDateTextView = releaseDateTextView;
    this.titleTextView = titleTextView;
    this.verticalProgramItemParentView = verticalProgramItemParentView;
  }

  public abstract void setEpisode(@Nullable ProjectEntity episode);

  @Nullable
  public ProjectEntity getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ItemLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only takes its layout parameters.
    return ViewDataBinding.<ItemLatestEpisodeBinding>inflateInternal(inflater, R.layout.item_latest_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLatestEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, returning a detached view the caller must attach.
    return ViewDataBinding.<ItemLatestEpisodeBinding>inflateInternal(inflater, R.layout.item_latest_episode, null, false, component);
  }

  public static ItemLatestEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLatestEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the base bind returns an ItemLatestEpisodeBinding for this view and
    // layout id.
    return (ItemLatestEpisodeBinding)bind(component, view, R.layout.item_latest_episode);
  }
}
