/*
 * Abstract binding for the item_search_episode layout. It holds final references to five views of
 * that layout and one bindable ProjectEntity. Static factories either inflate the layout or attach
 * to a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, and those give ViewDataBinding
 * the layout id so it builds the concrete subclass. setProject is abstract, so the subclass
 * decides how a new value reaches the views, while getProject only returns the value last stored.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public abstract class ItemSearchEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialCardView horizontalProgramItemParentView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView programTitle;

  /**
   * Holds the value last passed to setProject, null until then; the subclass reads it when it
   * refreshes the views.
   */
  @Bindable
  protected ProjectEntity mProject;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemSearchEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descriptionLayout, TextView duration,
      MaterialCardView horizontalProgramItemParentView, ImageView previewImage,
      TextView programTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLayout = descriptionLayout;
    this.duration = duration;
    this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    this.previewImage = previewImage;
    this.programTitle = programTitle;
  }

  public abstract void setProject(@Nullable ProjectEntity project);

  @Nullable
  public ProjectEntity getProject() {
    return mProject;
  }

  @NonNull
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_search_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view comes back detached and the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ItemSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_search_episode, null, false, component);
  }

  public static ItemSearchEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_search_episode layout.
    return (ItemSearchEpisodeBinding)bind(component, view, R.layout.item_search_episode);
  }
}
