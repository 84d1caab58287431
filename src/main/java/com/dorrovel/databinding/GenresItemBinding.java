/*
 * Exposes the genre card and title from R.layout.genres_item and holds a bindable GenreEntity,
 * which concrete subclasses receive through setGenre. Static inflate and bind methods create or
 * attach the binding, and the short overloads supply DataBindingUtil.getDefaultComponent().
 * getGenre returns mGenre, which is null until something assigns it.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.GenreEntity;

public abstract class GenresItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView genreItemParentView;

  @NonNull
  public final TextView genreItemTitleView;

  @Bindable
  protected GenreEntity mGenre;

  /**
   * The card and title references come from the subclass's slot array and never change afterward.
   */
  protected GenresItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView genreItemParentView, TextView genreItemTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreItemParentView = genreItemParentView;
    this.genreItemTitleView = genreItemTitleView;
  }

  /**
   * Left to the concrete binding, which decides how a new genre, or null, reaches the views.
   */
  public abstract void setGenre(@Nullable GenreEntity genre);

  @Nullable
  public GenreEntity getGenre() {
    return mGenre;
  }

  @NonNull
  public static GenresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and then attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenresItemBinding>inflateInternal(inflater, R.layout.genres_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<GenresItemBinding>inflateInternal(inflater, R.layout.genres_item, null, false, component);
  }

  public static GenresItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenresItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.genres_item, the layout id passed to
    // bind.
    return (GenresItemBinding)bind(component, view, R.layout.genres_item);
  }
}
