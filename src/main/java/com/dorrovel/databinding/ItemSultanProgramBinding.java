/*
 * Abstract binding for item_sultan_program that keeps a card and a FrameLayout named
 * sultanItemImage from the layout, plus a bindable ProjectEntity named program. Inflate and bind
 * overloads without a component pass DataBindingUtil's default component to deprecated overloads,
 * which give ViewDataBinding the layout id so it builds the concrete subclass. setProgram is
 * abstract, so how the program reaches the views is up to the subclass, while getProgram only
 * returns the value last stored.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.model.entites.ProjectEntity;

public abstract class ItemSultanProgramBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView horizontalSultanItemParentView;

  @NonNull
  public final FrameLayout sultanItemImage;

  /**
   * Holds the value last passed to setProgram; null before the first call.
   */
  @Bindable
  protected ProjectEntity mProgram;

  /**
   * Views arrive already located in the inflated tree, in this parameter order.
   */
  protected ItemSultanProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView horizontalSultanItemParentView, FrameLayout sultanItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalSultanItemParentView = horizontalSultanItemParentView;
    this.sultanItemImage = sultanItemImage;
  }

  public abstract void setProgram(@Nullable ProjectEntity program);

  @Nullable
  public ProjectEntity getProgram() {
    return mProgram;
  }

  @NonNull
  public static ItemSultanProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSultanProgramBinding>inflateInternal(inflater, R.layout.item_sultan_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSultanProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSultanProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy.
    return ViewDataBinding.<ItemSultanProgramBinding>inflateInternal(inflater, R.layout.item_sultan_program, null, false, component);
  }

  public static ItemSultanProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSultanProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated item_sultan_program layout.
    return (ItemSultanProgramBinding)bind(component, view, R.layout.item_sultan_program);
  }
}
