/*
 * Fills one banner slide from two bound values. A BannerEntity supplies the poster, the slide
 * logo, and its program's title and description. A SharedPreferencesManager decides whether the
 * favourite button shows: it appears only when getUserAccessToken returns a non-empty string. Each
 * setter sets its own dirty bit and requests a rebind. executeBindings then clears the bits under
 * the instance lock and updates only the views tied to the bits it saw. A full-refresh bit, set in
 * the constructor, covers every update, so the first pass binds both values.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

/**
 * Binds the slide's poster, logo, title and description, and shows the favourite button only
 * with a stored access token.
 */
public class ItemBlockBannerSliderBindingImpl extends ItemBlockBannerSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id into slots 6 to 25. Slots 0 to 5 come
        // from binding tags, giving the 26 slots that mapBindings allocates below.
        sViewsWithIds.put(R.id.backgroundPlayer, 6);
        sViewsWithIds.put(R.id.gradientRight, 7);
        sViewsWithIds.put(R.id.gradientBottom, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.volumeButtonImage, 10);
        sViewsWithIds.put(R.id.replayButtonImage, 11);
        sViewsWithIds.put(R.id.infoLayout, 12);
        sViewsWithIds.put(R.id.additionalInfoLayout, 13);
        sViewsWithIds.put(R.id.textViewSeasonsCount, 14);
        sViewsWithIds.put(R.id.imageViewDividerSeasons, 15);
        sViewsWithIds.put(R.id.textViewReleaseDate, 16);
        sViewsWithIds.put(R.id.recyclerViewGenres, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.slidePlayBtn, 19);
        sViewsWithIds.put(R.id.projectFinalPlayImage, 20);
        sViewsWithIds.put(R.id.slideInfoBtn, 21);
        sViewsWithIds.put(R.id.slideInfoImage, 22);
        sViewsWithIds.put(R.id.slideFavoriteBtnIcon, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.slidesRecycler, 25);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemBlockBannerSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 26-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemBlockBannerSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the found views to the base constructor in the order of its parameters. Each
        // index must match the slot mapBindings assigned, or the cast fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[10]
            );
        // Only views that carry a binding expression have a tag to clear: the poster, the
        // description, the root, the favourite button, the title and the slide logo.
        this.bannerPosterImage.setTag(null);
        this.descriptionHeader.setTag(null);
        this.itemBlockBannerSliderParentView.setTag(null);
        this.slideFavoriteBtn.setTag(null);
        this.titleHeader.setTag(null);
        // Slot 2 is not passed to the base constructor, so this class keeps its own reference to
        // it for the slide logo binder.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, included in both masks 0x5 and 0x6, so a full refresh rebinds
                // the slide content and the favourite button.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sharedPref == variableId) {
            setSharedPref((com.dorrovel.managers.SharedPreferencesManager) variable);
        }
        else if (BR.slide == variableId) {
            setSlide((com.dorrovel.model.entites.BannerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedPref(@Nullable com.dorrovel.managers.SharedPreferencesManager SharedPref) {
        this.mSharedPref = SharedPref;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5 only, so a new preferences manager re-evaluates the
            // favourite button without touching the slide's images or texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sharedPref);
        super.requestRebind();
    }

    @Override
    public void setSlide(@Nullable com.dorrovel.model.entites.BannerEntity Slide) {
        this.mSlide = Slide;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x6 only, so a new slide rebinds images and texts but
            // leaves the favourite button as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slide);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter called during this pass sets a fresh bit and
            // schedules its own later pass.
            mDirtyFlags = 0;
        }
        com.dorrovel.managers.SharedPreferencesManager sharedPref = mSharedPref;
        com.dorrovel.model.entites.BannerEntity slide = mSlide;
        com.dorrovel.model.entites.ProjectEntity slideProgram = null;
        java.lang.String slideProgramTitle = null;
        java.lang.String slideProgramDescription = null;
        java.lang.String sharedPrefGetUserAccessToken = null;
        int sharedPrefGetUserAccessTokenEmptyViewGONEViewVISIBLE = 0;

        // A null sharedPref leaves the token null. TextUtils.isEmpty is true for null or a
        // zero-length string, and either case gives GONE, which removes the button and its space.
        // Any non-empty token gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (sharedPref != null) {
                    // read sharedPref.getUserAccessToken()
                    sharedPrefGetUserAccessToken = sharedPref.getUserAccessToken();
                }
                // read android.text.TextUtils.isEmpty(sharedPref.getUserAccessToken()) ? View.GONE : View.VISIBLE
                sharedPrefGetUserAccessTokenEmptyViewGONEViewVISIBLE = ((android.text.TextUtils.isEmpty(sharedPrefGetUserAccessToken)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Null checks at each step of slide.program: a null slide or a null program leaves
                // both strings null.
                if (slide != null) {
                    // read slide.program
                    slideProgram = slide.getProgram();
                }
                if (slideProgram != null) {
                    // read slide.program.title
                    slideProgramTitle = slideProgram.getTitle();
                    // read slide.program.description
                    slideProgramDescription = slideProgram.getDescription();
                }
        }
        // Images and texts share the 0x6 test, so they always update together. Null title or
        // description strings reach setText as null, and the image binders receive the slide
        // itself, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorrovel.view.adapters.binder.ImageBinderKt.setBannerBackgroundImage(this.bannerPosterImage, slide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionHeader, slideProgramDescription);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setBannerItemImage(this.mboundView2, slide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleHeader, slideProgramTitle);
        }
        // Applies the visibility computed under the same 0x5 test, so a stale value is never set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.slideFavoriteBtn.setVisibility(sharedPrefGetUserAccessTokenEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedPref
        flag 1 (0x2L): slide
        flag 2 (0x4L): null
    flag mapping end*/
}
