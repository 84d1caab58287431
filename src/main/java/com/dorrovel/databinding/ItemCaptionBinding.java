/*
 * Exposes the ConstraintLayout and TextView of the item_caption layout as typed fields, and holds
 * one bindable CaptionsEntity in mItem. setItem is abstract, so a subclass decides how a new item
 * reaches the views. getItem just returns the stored value, which may be null. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the versions that pass
 * R.layout.item_caption to the base class.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.R;
import com.dorrovel.model.entites.CaptionsEntity;

public abstract class ItemCaptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qualityItemParentView;

  @NonNull
  public final TextView textView;

  /**
   * Bindable, so a subclass's notifyPropertyChanged(BR.item) reaches observers. It stays null
   * until an item is set.
   */
  @Bindable
  protected CaptionsEntity mItem;

  /**
   * _localFieldCount sizes the observable fields the subclass watches. The two views are stored
   * exactly as passed.
   */
  protected ItemCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout qualityItemParentView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityItemParentView = qualityItemParentView;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable CaptionsEntity item);

  @Nullable
  public CaptionsEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only borrows its layout parameters.
    return ViewDataBinding.<ItemCaptionBinding>inflateInternal(inflater, R.layout.item_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemCaptionBinding>inflateInternal(inflater, R.layout.item_caption, null, false, component);
  }

  public static ItemCaptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCaptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the base bind returns an ItemCaptionBinding for this view and layout
    // id.
    return (ItemCaptionBinding)bind(component, view, R.layout.item_caption);
  }
}
