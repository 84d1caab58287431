/*
 * Declares the typed view fields and static factories for the favourites screen layout,
 * R.layout.fragment_favourite, leaving setViewModel to a concrete subclass. The constructor takes
 * the views in a fixed order and stores each one in a public final field, including the binding of
 * the included no-connection placeholder. The inflate overloads either use DataBindingUtil's
 * default component or take one explicitly, then call ViewDataBinding.inflateInternal with this
 * layout's ID. The bind overloads attach to a view that has already been inflated from the same
 * layout. mViewModel is readable by callers and the layout, but only subclasses write it.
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
import com.dorrovel.viewmodel.FavouritesViewModel;

public abstract class FragmentFavouriteBinding extends ViewDataBinding {

    public final NestedScrollView favNestedScrollView;

    public final ProgressBar favProgressBar;

    @NonNull
    public final BlocksTVRecycler favRecyclerView;

    @NonNull
    public final ConstraintLayout favoriteEmptyPlaceholder;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewDividerSeasons;

    @NonNull
    public final LinearLayout linearLayoutProjectInfo;

    /**
     * This field holds a binding, not a view; the placeholder's own views are reached through it.
     */
    @NonNull
    public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RecyclerView recyclerViewGenres;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewFavourites;

    @NonNull
    public final TextView textViewReleaseDate;

    @NonNull
    public final TextView textViewSeasonsCount;

    @NonNull
    public final TextView textViewTitle;

    @Bindable
    protected FavouritesViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks;
     * FragmentFavouriteBindingImpl passes 2. The view arguments must come in exactly this order,
     * because each one is assigned to the field of the same name.
     */
    protected FragmentFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView favNestedScrollView, ProgressBar favProgressBar, BlocksTVRecycler favRecyclerView,
        ConstraintLayout favoriteEmptyPlaceholder, ImageView imageView, ImageView imageViewDividerSeasons,
        LinearLayout linearLayoutProjectInfo, NoConnectionPlaceholderBinding noConnectionPlaceholder,
        ImageView previewImage, RecyclerView recyclerViewGenres, TextView textViewDescription,
        TextView textViewFavourites, TextView textViewReleaseDate, TextView textViewSeasonsCount,
        TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favNestedScrollView = favNestedScrollView;
        this.favProgressBar = favProgressBar;
        this.favRecyclerView = favRecyclerView;
        this.favoriteEmptyPlaceholder = favoriteEmptyPlaceholder;
        this.imageView = imageView;
        this.imageViewDividerSeasons = imageViewDividerSeasons;
        this.linearLayoutProjectInfo = linearLayoutProjectInfo;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
        this.previewImage = previewImage;
        this.recyclerViewGenres = recyclerViewGenres;
        this.textViewDescription = textViewDescription;
        this.textViewFavourites = textViewFavourites;
        this.textViewReleaseDate = textViewReleaseDate;
        this.textViewSeasonsCount = textViewSeasonsCount;
        this.textViewTitle = textViewTitle;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so a change
     * reaches the views on the next pass rather than at once.
     */
    public abstract void setViewModel(@Nullable FavouritesViewModel viewModel);

    @Nullable
    public FavouritesViewModel getViewModel() {
        // Returns null before setViewModel has been called or after it was given null.
        return mViewModel;
    }

    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_favourite under root and returns its binding.
        // With attachToRoot false, root still supplies layout parameters but the view is not added
        // to it.
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view stays detached.
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, null, false, component);
    }

    public static FragmentFavouriteBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_favourite layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding's bind returns the general binding type.
        return (FragmentFavouriteBinding)bind(component, view, R.layout.fragment_favourite);
    }
}
