/*
 * Gives direct references to the six views of an episode row, an image and five text fields, and
 * creates the binding from R.layout.project_final_episode_redesign_item by inflating it or by
 * binding an existing view. With no bindable variable, code holding the binding writes these
 * fields itself. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call into ViewDataBinding.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;

/**
 * Holds project_final_episode_redesign_item: an episode row. No variables; the adapter fills it.
 */
public abstract class ProjectFinalEpisodeRedesignItemBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction; the implementing class takes it from slot 1.
   */
  @NonNull
  public final ImageView imageViewEpisode;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewEpisodeNumber;

  @NonNull
  public final TextView textViewReleaseDate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters come in alphabetical order of the fields, not layout order; the implementing class
   * reorders its slots to match.
   */
  protected ProjectFinalEpisodeRedesignItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewEpisode, TextView textViewDescription,
      TextView textViewDuration, TextView textViewEpisodeNumber, TextView textViewReleaseDate,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEpisode = imageViewEpisode;
    this.textViewDescription = textViewDescription;
    this.textViewDuration = textViewDuration;
    this.textViewEpisodeNumber = textViewEpisodeNumber;
    this.textViewReleaseDate = textViewReleaseDate;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ProjectFinalEpisodeRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFinalEpisodeRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; with attachToRoot true
    // the row is also added to root.
    return ViewDataBinding.<ProjectFinalEpisodeRedesignItemBinding>inflateInternal(inflater, R.layout.project_final_episode_redesign_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectFinalEpisodeRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectFinalEpisodeRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is created detached and without parent layout params.
    return ViewDataBinding.<ProjectFinalEpisodeRedesignItemBinding>inflateInternal(inflater, R.layout.project_final_episode_redesign_item, null, false, component);
  }

  public static ProjectFinalEpisodeRedesignItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectFinalEpisodeRedesignItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one.
    return (ProjectFinalEpisodeRedesignItemBinding)bind(component, view, R.layout.project_final_episode_redesign_item);
  }
}
