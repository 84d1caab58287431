/*
 * Exposes the episode card and the ProjectEntity variable bound to it, and creates the binding
 * from R.layout.project_final_episode_item, either by inflating it or by wrapping a view already
 * inflated from it. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent()
 * and delegates to its deprecated twin, which calls into ViewDataBinding.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

/**
 * Holds project_final_episode_item: an episode card with its duration and title.
 */
public abstract class ProjectFinalEpisodeItemBinding extends ViewDataBinding {
  /**
   * The card is reached by view id and comes from slot 5 of the six mapped views.
   */
  @NonNull
  public final MaterialCardView episodeParentView;

  /**
   * Stored by setEpisode and read by executeBindings at the next pass; null until set.
   */
  @Bindable
  protected ProjectEntity mEpisode;

  protected ProjectFinalEpisodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView episodeParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeParentView = episodeParentView;
  }

  /**
   * The implementing class stores the value, marks it dirty and schedules a rebind rather than
   * writing the views directly.
   */
  public abstract void setEpisode(@Nullable ProjectEntity episode);

  @Nullable
  public ProjectEntity getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ProjectFinalEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has no effect and the view gets no layout params from a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFinalEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectFinalEpisodeItemBinding>inflateInternal(inflater, R.layout.project_final_episode_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectFinalEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFinalEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as passing a null root and false.
    return ViewDataBinding.<ProjectFinalEpisodeItemBinding>inflateInternal(inflater, R.layout.project_final_episode_item, null, false, component);
  }

  public static ProjectFinalEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectFinalEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProjectFinalEpisodeItemBinding)bind(component, view, R.layout.project_final_episode_item);
  }
}
