/*
 * Declares the binding type for the banner slider item layout. It holds twenty-five views as
 * public final fields and two bindable variables, a SharedPreferencesManager and a BannerEntity,
 * whose setters a subclass must implement. The subclass resolves every view from the inflated
 * layout and passes it to the constructor, which stores each one once. The static inflate and bind
 * overloads resolve to inflateInternal or bind with the item_block_banner_slider layout, and the
 * shorter ones fill in DataBindingUtil's default component.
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

import com.dorrovel.R;
import com.dorrovel.managers.SharedPreferencesManager;
import com.dorrovel.model.entites.BannerEntity;

public abstract class ItemBlockBannerSliderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout additionalInfoLayout;
    /**
     * This is ExoPlayer's UI PlayerView; this class never gives it a player, so any player it
     * shows must be attached from outside.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView backgroundPlayer;
    @NonNull
    public final android.widget.ImageView bannerPosterImage;
    @NonNull
    public final android.widget.TextView descriptionHeader;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View gradientBottom;
    @NonNull
    public final android.widget.ImageView gradientRight;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageViewDividerSeasons;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    /**
     * The ConstraintLayout whose id names this item; it is one of the views passed in from the
     * layout, and whether it is the hierarchy's root is not fixed here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBlockBannerSliderParentView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ImageView projectFinalPlayImage;
    /**
     * Both RecyclerViews are only exposed here; this class sets no adapter or layout manager on
     * either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGenres;
    @NonNull
    public final android.widget.ImageView replayButtonImage;
    /**
     * The favorite card and its icon are separate fields, so the icon's image can be changed
     * without replacing the card.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView slideFavoriteBtn;
    @NonNull
    public final android.widget.ImageView slideFavoriteBtnIcon;
    @NonNull
    public final com.google.android.material.card.MaterialCardView slideInfoBtn;
    @NonNull
    public final android.widget.ImageView slideInfoImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView slidePlayBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView slidesRecycler;
    @NonNull
    public final android.widget.TextView textViewReleaseDate;
    @NonNull
    public final android.widget.TextView textViewSeasonsCount;
    @NonNull
    public final android.widget.TextView titleHeader;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.widget.ImageView volumeButtonImage;
    // variables
    @Bindable
    protected SharedPreferencesManager mSharedPref;
    /**
     * The slide and shared-preferences variables both stay null until their setters run, and the
     * getters return them exactly as stored.
     */
    @Bindable
    protected BannerEntity mSlide;
    /**
     * The parameters are in alphabetical order by field name, and each must line up with its
     * assignment below. Swapping two of the same type, such as two ImageViews, would still compile
     * but would store the wrong view in a field.
     */
    protected ItemBlockBannerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout additionalInfoLayout, com.google.android.exoplayer2.ui.PlayerView backgroundPlayer
        , android.widget.ImageView bannerPosterImage, android.widget.TextView descriptionHeader
        , android.view.View gradientBottom, android.widget.ImageView gradientRight
        , android.widget.ImageView imageView4, android.widget.ImageView imageViewDividerSeasons
        , android.widget.LinearLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout itemBlockBannerSliderParentView
        , android.widget.LinearLayout linearLayout, android.widget.ImageView projectFinalPlayImage
        , androidx.recyclerview.widget.RecyclerView recyclerViewGenres, android.widget.ImageView replayButtonImage
        , com.google.android.material.card.MaterialCardView slideFavoriteBtn, android.widget.ImageView slideFavoriteBtnIcon
        , com.google.android.material.card.MaterialCardView slideInfoBtn, android.widget.ImageView slideInfoImage
        , com.google.android.material.card.MaterialCardView slidePlayBtn, androidx.recyclerview.widget.RecyclerView slidesRecycler
        , android.widget.TextView textViewReleaseDate, android.widget.TextView textViewSeasonsCount
        , android.widget.TextView titleHeader, android.view.View view2, android.widget.ImageView volumeButtonImage
        ) {
        // The superclass constructor has to run before any field is assigned, so the views are
        // stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoLayout = additionalInfoLayout;
        this.backgroundPlayer = backgroundPlayer;
        this.bannerPosterImage = bannerPosterImage;
        this.descriptionHeader = descriptionHeader;
        this.gradientBottom = gradientBottom;
        this.gradientRight = gradientRight;
        this.imageView4 = imageView4;
        this.imageViewDividerSeasons = imageViewDividerSeasons;
        this.infoLayout = infoLayout;
        this.itemBlockBannerSliderParentView = itemBlockBannerSliderParentView;
        this.linearLayout = linearLayout;
        this.projectFinalPlayImage = projectFinalPlayImage;
        this.recyclerViewGenres = recyclerViewGenres;
        this.replayButtonImage = replayButtonImage;
        this.slideFavoriteBtn = slideFavoriteBtn;
        this.slideFavoriteBtnIcon = slideFavoriteBtnIcon;
        this.slideInfoBtn = slideInfoBtn;
        this.slideInfoImage = slideInfoImage;
        this.slidePlayBtn = slidePlayBtn;
        this.slidesRecycler = slidesRecycler;
        this.textViewReleaseDate = textViewReleaseDate;
        this.textViewSeasonsCount = textViewSeasonsCount;
        this.titleHeader = titleHeader;
        this.view2 = view2;
        this.volumeButtonImage = volumeButtonImage;
    }
    /**
     * The implementation is responsible for storing the manager in mSharedPref and scheduling a
     * rebind; null is allowed.
     */
    public abstract void setSharedPref(@Nullable SharedPreferencesManager SharedPref);
    @Nullable
    public SharedPreferencesManager getSharedPref() {
        return mSharedPref;
    }
    /**
     * The implementation is expected to store the banner in mSlide; null is allowed, and then the
     * slide's views are bound with no entity.
     */
    public abstract void setSlide(@Nullable BannerEntity Slide);
    /**
     * Returns the last banner passed to setSlide, or null if it was never set.
     */
    @Nullable
    public BannerEntity getSlide() {
        return mSlide;
    }
    @NonNull
    public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated layout must be item_block_banner_slider, so that every view the constructor
        // expects is found.
        return ViewDataBinding.<ItemBlockBannerSliderBinding>inflateInternal(inflater, R.layout.item_block_banner_slider, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root has no parent layout parameters until
        // the caller adds it somewhere.
        return ViewDataBinding.<ItemBlockBannerSliderBinding>inflateInternal(inflater, R.layout.item_block_banner_slider, null, false, bindingComponent);
    }
    @NonNull
    public static ItemBlockBannerSliderBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating a new hierarchy, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockBannerSliderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only if the view's layout resolves to item_block_banner_slider.
        return (ItemBlockBannerSliderBinding)bind(bindingComponent, view, R.layout.item_block_banner_slider);
    }
}
