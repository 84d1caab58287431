/*
 * Abstract data-binding holder for the vertical_program_show_more_item layout: the static inflate
 * and bind factories pass that layout id to ViewDataBinding, and a concrete subclass receives the
 * card view and handles the bindable ProjectEntity. Callers inflate or bind a view, then call
 * setProgram so the subclass can refresh its views on the next binding pass.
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

public abstract class VerticalProgramShowMoreItemBinding extends ViewDataBinding {
  /**
   * Card view found by id while the views are mapped; it is final, so it is set once in the
   * constructor and never swapped.
   */
  @NonNull
  public final MaterialCardView verticalProgramItemParentView;

  /**
   * Current program, read by getProgram; subclasses write it in setProgram, where they also
   * schedule a rebind.
   */
  @Bindable
  protected ProjectEntity mProgram;

  protected VerticalProgramShowMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView verticalProgramItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalProgramItemParentView = verticalProgramItemParentView;
  }

  /**
   * Implementations store the value in mProgram and request a rebind; null is accepted.
   */
  public abstract void setProgram(@Nullable ProjectEntity program);

  @Nullable
  public ProjectEntity getProgram() {
    return mProgram;
  }

  /**
   * Uses the app-wide default binding component; the four-argument overload does the actual
   * inflation.
   */
  @NonNull
  public static VerticalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vertical_program_show_more_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it, so no parent layout params are applied.
   */
  @NonNull
  public static VerticalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalProgramShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerticalProgramShowMoreItemBinding>inflateInternal(inflater, R.layout.vertical_program_show_more_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * vertical_program_show_more_item.
   */
  @NonNull
  public static VerticalProgramShowMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalProgramShowMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VerticalProgramShowMoreItemBinding)bind(component, view, R.layout.vertical_program_show_more_item);
  }
}
