/*
 * Declares the typed view fields of the series screen layout and its SeriesViewModel variable,
 * plus static factories that inflate or bind R.layout.fragment_series. A subclass supplies the
 * view references through the protected constructor and implements setViewModel. Every factory
 * delegates to ViewDataBinding with that layout id and casts the result to this type.
 */
package com.dorrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.SeriesViewModel;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Holds the binding of the included placeholder layout rather than a plain view.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final ImageView seriesChannelImg;

  @NonNull
  public final TextView seriesChannelText;

  @NonNull
  public final MaterialCardView seriesChannelsButtom;

  @NonNull
  public final RecyclerView seriesGenresRecyclerView;

  @NonNull
  public final MaterialCardView seriesMoreGenresButtom;

  @NonNull
  public final TextView seriesMoreGenresText;

  @NonNull
  public final NestedScrollView seriesNestedScrollView;

  @NonNull
  public final ProgressBar seriesProgressBar;

  @NonNull
  public final BlocksTVRecycler seriesRecyclerView;

  /**
   * Backing field for getViewModel; only a subclass's setViewModel writes it, and it may be null.
   */
  @Bindable
  protected SeriesViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * registers. Each view argument is stored unchanged in its final field.
   */
  protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, NoConnectionPlaceholderBinding noConnectionPlaceholder,
      ImageView seriesChannelImg, TextView seriesChannelText,
      MaterialCardView seriesChannelsButtom, RecyclerView seriesGenresRecyclerView,
      MaterialCardView seriesMoreGenresButtom, TextView seriesMoreGenresText,
      NestedScrollView seriesNestedScrollView, ProgressBar seriesProgressBar,
      BlocksTVRecycler seriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.seriesChannelImg = seriesChannelImg;
    this.seriesChannelText = seriesChannelText;
    this.seriesChannelsButtom = seriesChannelsButtom;
    this.seriesGenresRecyclerView = seriesGenresRecyclerView;
    this.seriesMoreGenresButtom = seriesMoreGenresButtom;
    this.seriesMoreGenresText = seriesMoreGenresText;
    this.seriesNestedScrollView = seriesNestedScrollView;
    this.seriesProgressBar = seriesProgressBar;
    this.seriesRecyclerView = seriesRecyclerView;
  }

  /**
   * FragmentSeriesBindingImpl stores the value, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable SeriesViewModel viewModel);

  @Nullable
  public SeriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view's layout params are not generated
    // from a parent.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, null, false, component);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast then
    // narrows it to this type.
    return (FragmentSeriesBinding)bind(component, view, R.layout.fragment_series);
  }
}
