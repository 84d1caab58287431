/*
 * Declares the binding type for the fragment_project_final layout: one public final field for each
 * view with an id, and four bindable variables (mIsSultan, mRatingEnabled, mViewModel,
 * mSharedPref). Callers get an instance through the static inflate or bind methods, which go
 * through ViewDataBinding with R.layout.fragment_project_final, then supply variables through the
 * abstract setters that a subclass implements. The variable fields have no initializer, so a
 * getter called before anything stores a value returns null.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.managers.SharedPreferencesManager;
import com.dorrovel.viewmodel.ProjectFinalViewModel;

/**
 * The class is abstract, so the variable setters are left to a subclass; this type holds the view
 * references and the variable fields.
 */
public abstract class FragmentProjectFinalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout dislikeCV;

  @NonNull
  public final ImageView dislikeImg;

  @NonNull
  public final NestedScrollView finalNestedScrollView;

  @NonNull
  public final ProgressBar finalProgressBar;

  @NonNull
  public final ImageView imageViewDividerSeasons;

  @NonNull
  public final RelativeLayout likeCV;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout linearLayoutLikeDislike;

  /**
   * Unlike the other fields, this holds the included layout's own binding rather than a View, and
   * the placeholder's views are reached through it.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ProgressBar progressBarContinueWatchingEpisode;

  @NonNull
  public final TextView projectFinalContinueWatchingEpisodeSeasonText;

  @NonNull
  public final ImageView projectFinalFavImage;

  @NonNull
  public final TextView projectFinalFavText;

  @NonNull
  public final LinearLayout projectFinalFavourite;

  @NonNull
  public final TextView projectFinalHeaderActors;

  @NonNull
  public final TextView projectFinalHeaderDescription;

  @NonNull
  public final RelativeLayout projectFinalHeaderFullContainer;

  @NonNull
  public final LinearLayout projectFinalHeaderTextsContainer;

  @NonNull
  public final TextView projectFinalHeaderTitle;

  @NonNull
  public final MaterialCardView projectFinalPlay;

  @NonNull
  public final ConstraintLayout projectFinalPlayConstraint;

  @NonNull
  public final ImageView projectFinalPlayImage;

  @NonNull
  public final TextView projectFinalPlayText;

  @NonNull
  public final LinearLayout projectFinalRate;

  @NonNull
  public final ImageView projectFinalRateImage;

  @NonNull
  public final TextView projectFinalRateText;

  @NonNull
  public final LinearLayout projectFinalSelectEpisode;

  @NonNull
  public final ImageView projectFinalSelectEpisodeImage;

  @NonNull
  public final TextView projectFinalSelectEpisodeText;

  @NonNull
  public final PlayerView projectFinalTopBackgroundPlayer;

  @NonNull
  public final RecyclerView recyclerViewGenres;

  @NonNull
  public final ImageView replayButtonImage;

  @NonNull
  public final TextView textViewReleaseDate;

  @NonNull
  public final TextView textViewSeasonsCount;

  @NonNull
  public final ImageView volumeButtonImage;

  /**
   * A Boolean wrapper, so null is possible and differs from false for any code that reads it
   * through getIsSultan.
   */
  @Bindable
  protected Boolean mIsSultan;

  @Bindable
  protected Boolean mRatingEnabled;

  /**
   * A getter returns this field unchanged and returns null until a value has been stored.
   */
  @Bindable
  protected ProjectFinalViewModel mViewModel;

  @Bindable
  protected SharedPreferencesManager mSharedPref;

  /**
   * _localFieldCount tells the superclass how many observable objects the subclass tracks. The
   * remaining arguments are assigned one-to-one in the given order. Many share a type (ImageView,
   * TextView, LinearLayout), so swapping two arguments still compiles but binds the wrong view.
   */
  protected FragmentProjectFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, RelativeLayout dislikeCV, ImageView dislikeImg,
      NestedScrollView finalNestedScrollView, ProgressBar finalProgressBar,
      ImageView imageViewDividerSeasons, RelativeLayout likeCV, ImageView likeImg,
      LinearLayout linearLayoutLikeDislike, NoConnectionPlaceholderBinding noConnectionPlaceholder,
      ImageView previewImg, ProgressBar progressBarContinueWatchingEpisode,
      TextView projectFinalContinueWatchingEpisodeSeasonText, ImageView projectFinalFavImage,
      TextView projectFinalFavText, LinearLayout projectFinalFavourite,
      TextView projectFinalHeaderActors, TextView projectFinalHeaderDescription,
      RelativeLayout projectFinalHeaderFullContainer, LinearLayout projectFinalHeaderTextsContainer,
      TextView projectFinalHeaderTitle, MaterialCardView projectFinalPlay,
      ConstraintLayout projectFinalPlayConstraint, ImageView projectFinalPlayImage,
      TextView projectFinalPlayText, LinearLayout projectFinalRate, ImageView projectFinalRateImage,
      TextView projectFinalRateText, LinearLayout projectFinalSelectEpisode,
      ImageView projectFinalSelectEpisodeImage, TextView projectFinalSelectEpisodeText,
      PlayerView projectFinalTopBackgroundPlayer, RecyclerView recyclerViewGenres,
      ImageView replayButtonImage, TextView textViewReleaseDate, TextView textViewSeasonsCount,
      ImageView volumeButtonImage) {
    // Java requires the superclass constructor to run first. The view fields are final, and each
    // is assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.dislikeCV = dislikeCV;
    this.dislikeImg = dislikeImg;
    this.finalNestedScrollView = finalNestedScrollView;
    this.finalProgressBar = finalProgressBar;
    this.imageViewDividerSeasons = imageViewDividerSeasons;
    this.likeCV = likeCV;
    this.likeImg = likeImg;
    this.linearLayoutLikeDislike = linearLayoutLikeDislike;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.previewImg = previewImg;
    this.progressBarContinueWatchingEpisode = progressBarContinueWatchingEpisode;
    this.projectFinalContinueWatchingEpisodeSeasonText = projectFinalContinueWatchingEpisodeSeasonText;
    this.projectFinalFavImage = projectFinalFavImage;
    this.projectFinalFavText = projectFinalFavText;
    this.projectFinalFavourite = projectFinalFavourite;
    this.projectFinalHeaderActors = projectFinalHeaderActors;
    this.projectFinalHeaderDescription = projectFinalHeaderDescription;
    this.projectFinalHeaderFullContainer = projectFinalHeaderFullContainer;
    this.projectFinalHeaderTextsContainer = projectFinalHeaderTextsContainer;
    this.projectFinalHeaderTitle = projectFinalHeaderTitle;
    this.projectFinalPlay = projectFinalPlay;
    this.projectFinalPlayConstraint = projectFinalPlayConstraint;
    this.projectFinalPlayImage = projectFinalPlayImage;
    this.projectFinalPlayText = projectFinalPlayText;
    this.projectFinalRate = projectFinalRate;
    this.projectFinalRateImage = projectFinalRateImage;
    this.projectFinalRateText = projectFinalRateText;
    this.projectFinalSelectEpisode = projectFinalSelectEpisode;
    this.projectFinalSelectEpisodeImage = projectFinalSelectEpisodeImage;
    this.projectFinalSelectEpisodeText = projectFinalSelectEpisodeText;
    this.projectFinalTopBackgroundPlayer = projectFinalTopBackgroundPlayer;
    this.recyclerViewGenres = recyclerViewGenres;
    this.replayButtonImage = replayButtonImage;
    this.textViewReleaseDate = textViewReleaseDate;
    this.textViewSeasonsCount = textViewSeasonsCount;
    this.volumeButtonImage = volumeButtonImage;
  }

  public Boolean getIsSultan() {
    return mIsSultan;
  }

  public Boolean getRatingEnabled() {
    return mRatingEnabled;
  }

  public ProjectFinalViewModel getViewModel() {
    return mViewModel;
  }

  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  /**
   * Each abstract setter accepts null. What happens to the value is decided by the subclass that
   * implements it.
   */
  public abstract void setIsSultan(@Nullable Boolean isSultan);

  public abstract void setRatingEnabled(@Nullable Boolean ratingEnabled);

  public abstract void setViewModel(@Nullable ProjectFinalViewModel viewModel);

  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_project_final and creates the binding for it. The
    // explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentProjectFinalBinding>inflateInternal(inflater, R.layout.fragment_project_final, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout gets no parameters from a container and is not
   * attached. This is the same as passing null and false.
   */
  @NonNull
  public static FragmentProjectFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectFinalBinding>inflateInternal(inflater, R.layout.fragment_project_final, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentProjectFinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from fragment_project_final, which is why the
    // layout id is passed along with the view.
    return (FragmentProjectFinalBinding)bind(component, view, R.layout.fragment_project_final);
  }
}
