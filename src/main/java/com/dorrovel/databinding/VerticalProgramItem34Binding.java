/*
 * Abstract data-binding type for vertical_program_item_34, with the card view as a public field
 * and the program as a bindable property. The four inflate overloads and two bind overloads all
 * pass R.layout.vertical_program_item_34 to ViewDataBinding, falling back to the default
 * DataBindingComponent. The concrete subclass implements setProgram and writes the views;
 * getProgram just returns the stored program, which is null until set.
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
 * Holds vertical_program_item_34: a 3:4 program card.
 */
public abstract class VerticalProgramItem34Binding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView verticalProgramItemParentView;

  @Bindable
  protected ProjectEntity mProgram;

  protected VerticalProgramItem34Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static VerticalProgramItem34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProgramItem34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalProgramItem34Binding>inflateInternal(inflater, R.layout.vertical_program_item_34, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalProgramItem34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProgramItem34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view's layout_ attributes take effect only once it is
    // added to one.
    return ViewDataBinding.<VerticalProgramItem34Binding>inflateInternal(inflater, R.layout.vertical_program_item_34, null, false, component);
  }

  public static VerticalProgramItem34Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalProgramItem34Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds the existing binding for this view or creates one for this layout.
    return (VerticalProgramItem34Binding)bind(component, view, R.layout.vertical_program_item_34);
  }
}
