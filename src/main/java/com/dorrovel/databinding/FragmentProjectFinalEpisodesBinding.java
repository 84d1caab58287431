/*
 * Declares the typed view fields of the fragment_project_final_episodes layout and the static
 * entry points that create a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one. No binding variables are declared, so the
 * fields only give typed access to views such as the recyclers, the background player and the
 * volume button.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;

public abstract class FragmentProjectFinalEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollViewRecyclers;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar progressBarEpisodes;

  @NonNull
  public final RecyclerView projectFinalEpisodesRecyclerView;

  @NonNull
  public final RecyclerView projectFinalPromosRecyclerView;

  @NonNull
  public final BlocksTVRecycler projectFinalSeasonsRecycler;

  @NonNull
  public final PlayerView projectFinalTopBackgroundPlayer;

  @NonNull
  public final RecyclerView projectFinalTrailersRecyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialCardView volumeButton;

  @NonNull
  public final ImageView volumeButtonImage;

  /**
   * Stores the views already located by the subclass in final fields. _localFieldCount is passed
   * to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected FragmentProjectFinalEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nestedScrollViewRecyclers, ImageView previewImage,
      ProgressBar progressBarEpisodes, RecyclerView projectFinalEpisodesRecyclerView,
      RecyclerView projectFinalPromosRecyclerView,
      BlocksTVRecycler projectFinalSeasonsRecycler, PlayerView projectFinalTopBackgroundPlayer,
      RecyclerView projectFinalTrailersRecyclerView, TextView textViewTitle,
      MaterialCardView volumeButton, ImageView volumeButtonImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollViewRecyclers = nestedScrollViewRecyclers;
    this.previewImage = previewImage;
    this.progressBarEpisodes = progressBarEpisodes;
    this.projectFinalEpisodesRecyclerView = projectFinalEpisodesRecyclerView;
    this.projectFinalPromosRecyclerView = projectFinalPromosRecyclerView;
    this.projectFinalSeasonsRecycler = projectFinalSeasonsRecycler;
    this.projectFinalTopBackgroundPlayer = projectFinalTopBackgroundPlayer;
    this.projectFinalTrailersRecyclerView = projectFinalTrailersRecyclerView;
    this.textViewTitle = textViewTitle;
    this.volumeButton = volumeButton;
    this.volumeButtonImage = volumeButtonImage;
  }

  @NonNull
  public static FragmentProjectFinalEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. When root is null, the
    // layout is inflated without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectFinalEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_project_final_episodes and returns the binding created for its root view,
    // cast to this type.
    return ViewDataBinding.<FragmentProjectFinalEpisodesBinding>inflateInternal(inflater, R.layout.fragment_project_final_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectFinalEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectFinalEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentProjectFinalEpisodesBinding>inflateInternal(inflater, R.layout.fragment_project_final_episodes, null, false, component);
  }

  public static FragmentProjectFinalEpisodesBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_project_final_episodes layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectFinalEpisodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view; the result is then cast to
    // this type.
    return (FragmentProjectFinalEpisodesBinding)bind(component, view, R.layout.fragment_project_final_episodes);
  }
}
