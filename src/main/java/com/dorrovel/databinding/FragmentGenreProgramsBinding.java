/*
 * Declares the typed view fields and static factories for the genre programs layout,
 * R.layout.fragment_genre_programs, leaving setViewModel to a concrete subclass. The constructor
 * takes the views in a fixed order and stores each one in a public final field, including the
 * included no-connection placeholder binding. The inflate overloads resolve the default component
 * where none is given, then call ViewDataBinding.inflateInternal with this layout. The bind
 * overloads wrap an existing root view of the same layout. The bindable mViewModel is read through
 * getViewModel and written only by subclasses.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.R;
import com.dorrovel.utils.custom_views.BlocksTVRecycler;
import com.dorrovel.viewmodel.GenreProgramsViewModel;

public abstract class FragmentGenreProgramsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView imageViewChannelLogo;

    @NonNull
    public final ImageView imageViewDividerSeasons;

    @NonNull
    public final LinearLayout linearLayoutProjectExtraInfo;

    @NonNull
    public final ConstraintLayout linearLayoutProjectInfo;

    /**
     * This field holds the included layout's binding, not a view; the placeholder's views are
     * reached through it.
     */
    @NonNull
    public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RecyclerView programsGenresRecyclerView;

    @NonNull
    public final NestedScrollView programsNestedScrollView;

    @NonNull
    public final ProgressBar programsProgressBar;

    @NonNull
    public final BlocksTVRecycler programsRecyclerView;

    @NonNull
    public final RecyclerView recyclerViewGenres;

    @NonNull
    public final TextView textViewChannelTitle;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewProjectTitle;

    @NonNull
    public final TextView textViewReleaseDate;

    @NonNull
    public final TextView textViewSeasonsCount;

    @Bindable
    protected GenreProgramsViewModel mViewModel;

    /**
     * The arguments are matched by position to the fields of the same name, so a subclass must
     * pass the mapped views in exactly this order. _localFieldCount tells ViewDataBinding how many
     * observed local fields to allocate.
     */
    protected FragmentGenreProgramsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout contentContainer, ImageView imageViewChannelLogo,
        ImageView imageViewDividerSeasons, LinearLayout linearLayoutProjectExtraInfo,
        ConstraintLayout linearLayoutProjectInfo, NoConnectionPlaceholderBinding noConnectionPlaceholder,
        ImageView previewImage, RecyclerView programsGenresRecyclerView,
        NestedScrollView programsNestedScrollView, ProgressBar programsProgressBar,
        BlocksTVRecycler programsRecyclerView, RecyclerView recyclerViewGenres,
        TextView textViewChannelTitle, TextView textViewDescription, TextView textViewProjectTitle,
        TextView textViewReleaseDate, TextView textViewSeasonsCount) {
        // The superclass must be initialized before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.imageViewChannelLogo = imageViewChannelLogo;
        this.imageViewDividerSeasons = imageViewDividerSeasons;
        this.linearLayoutProjectExtraInfo = linearLayoutProjectExtraInfo;
        this.linearLayoutProjectInfo = linearLayoutProjectInfo;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
        this.previewImage = previewImage;
        this.programsGenresRecyclerView = programsGenresRecyclerView;
        this.programsNestedScrollView = programsNestedScrollView;
        this.programsProgressBar = programsProgressBar;
        this.programsRecyclerView = programsRecyclerView;
        this.recyclerViewGenres = recyclerViewGenres;
        this.textViewChannelTitle = textViewChannelTitle;
        this.textViewDescription = textViewDescription;
        this.textViewProjectTitle = textViewProjectTitle;
        this.textViewReleaseDate = textViewReleaseDate;
        this.textViewSeasonsCount = textViewSeasonsCount;
    }

    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable GenreProgramsViewModel viewModel);

    @Nullable
    public GenreProgramsViewModel getViewModel() {
        // Returns null before any view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentGenreProgramsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGenreProgramsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_genre_programs. When attachToRoot is false, root only
        // contributes layout parameters.
        return ViewDataBinding.<FragmentGenreProgramsBinding>inflateInternal(inflater, R.layout.fragment_genre_programs, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGenreProgramsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGenreProgramsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the view detached and without container layout
        // parameters.
        return ViewDataBinding.<FragmentGenreProgramsBinding>inflateInternal(inflater, R.layout.fragment_genre_programs, null, false, component);
    }

    public static FragmentGenreProgramsBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_genre_programs layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGenreProgramsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows ViewDataBinding's general return type to this binding.
        return (FragmentGenreProgramsBinding)bind(component, view, R.layout.fragment_genre_programs);
    }
}
