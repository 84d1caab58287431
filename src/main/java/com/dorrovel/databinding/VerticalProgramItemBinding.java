/*
 * Abstract data-binding type for vertical_program_item, with its card as a public field and the
 * program as a bindable property. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.vertical_program_item and use the default DataBindingComponent unless given one.
 * setProgram and the view writes live in the concrete subclass; getProgram returns the last stored
 * program or null.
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
 * Holds vertical_program_item: a portrait program card.
 */
public abstract class VerticalProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView verticalProgramItemParentView;

  @Bindable
  protected ProjectEntity mProgram;

  protected VerticalProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView verticalProgramItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalProgramItemParentView = verticalProgramItemParentView;
  }

  public abstract void setProgram(@Nullable ProjectEntity program);

  @Nullable
  public ProjectEntity getProgram() {
    return mProgram;
  }

  @NonNull
  public static VerticalProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalProgramItemBinding>inflateInternal(inflater, R.layout.vertical_program_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are ignored at inflation.
    return ViewDataBinding.<VerticalProgramItemBinding>inflateInternal(inflater, R.layout.vertical_program_item, null, false, component);
  }

  public static VerticalProgramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to this view, or creates one for this layout.
    return (VerticalProgramItemBinding)bind(component, view, R.layout.vertical_program_item);
  }
}
