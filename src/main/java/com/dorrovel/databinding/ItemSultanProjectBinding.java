/*
 * Declares the typed holder for item_sultan_project: two public views, the card and
 * sultanItemImage, and one bindable slot, program, whose setter the subclass supplies. inflate
 * builds a fresh view tree and bind wraps an existing one. Every overload ends in the base class
 * call keyed by R.layout.item_sultan_project, and the non-deprecated overloads pass the default
 * component.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

/**
 * Holds item_sultan_project: a program card in the sultan channel header.
 */
public abstract class ItemSultanProjectBinding extends ViewDataBinding {
  /**
   * Found by id rather than by a binding tag; the subclass passes slot 3 of its mapped views.
   */
  @NonNull
  public final MaterialCardView horizontalSultanItemParentView;

  /**
   * The subclass passes slot 2 of its mapped views; the image is drawn into this view.
   */
  @NonNull
  public final ImageView sultanItemImage;

  /**
   * Last value passed to setProgram; null until one is set.
   */
  @Bindable
  protected ProjectEntity mProgram;

  /**
   * _localFieldCount is the number of observable fields to watch; the subclass passes 0.
   */
  protected ItemSultanProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView horizontalSultanItemParentView, ImageView sultanItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalSultanItemParentView = horizontalSultanItemParentView;
    this.sultanItemImage = sultanItemImage;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change only when that
   * rebind runs.
   */
  public abstract void setProgram(@Nullable ProjectEntity program);

  @Nullable
  public ProjectEntity getProgram() {
    // Returns the stored value, which can be ahead of what the views show until the rebind.
    return mProgram;
  }

  @NonNull
  public static ItemSultanProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the new view is returned
    // without a parent.
    return ViewDataBinding.<ItemSultanProjectBinding>inflateInternal(inflater, R.layout.item_sultan_project, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSultanProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the returned root is not added to any group.
    return ViewDataBinding.<ItemSultanProjectBinding>inflateInternal(inflater, R.layout.item_sultan_project, null, false, component);
  }

  public static ItemSultanProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSultanProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's binding class before the
    // cast.
    return (ItemSultanProjectBinding)bind(component, view, R.layout.item_sultan_project);
  }
}
