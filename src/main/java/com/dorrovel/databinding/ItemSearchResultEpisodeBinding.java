/*
 * Abstract binding for item_search_result_episode. It keeps eight view references and one bindable
 * ProjectEntity named episode. The views are four text views (description, duration, release date,
 * title), two image views and two cards. Static inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which give ViewDataBinding
 * the layout id so it returns the matching subclass. setEpisode is abstract, so the subclass
 * decides when values reach the views, while getEpisode only returns the value last stored.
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

public abstract class ItemSearchResultEpisodeBinding extends ViewDataBinding {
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
   * Holds whatever setEpisode last received; null before the first call.
   */
  @Bindable
  protected ProjectEntity mEpisode;

  /**
   * The subclass passes views in this exact parameter order; swapping two parameters of the same
   * type would still compile but would wire the wrong views.
   */
  protected ItemSearchResultEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, ImageView dotSeparator,
      TextView durationTextView, ImageView latestEpisodeItemImage,
      MaterialCardView latestEpisodeItemImageHolder, TextView releaseDateTextView,
      TextView titleTextView, MaterialCardView verticalProgramItemParentView) {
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
  public static ItemSearchResultEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSearchResultEpisodeBinding>inflateInternal(inflater, R.layout.item_search_result_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemSearchResultEpisodeBinding>inflateInternal(inflater, R.layout.item_search_result_episode, null, false, component);
  }

  public static ItemSearchResultEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated item_search_result_episode layout.
    return (ItemSearchResultEpisodeBinding)bind(component, view, R.layout.item_search_result_episode);
  }
}
