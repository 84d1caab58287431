/*
 * Binds the project-final screen layout to a ProjectFinalViewModel, a SharedPreferencesManager and
 * Boolean flags, and drives the visibility of four views from them. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and recomputes only the visibilities whose inputs changed. The view model's inProgress
 * LiveData is registered as local field 1, so its changes come back through onFieldChange and set
 * a bit the same way. invalidateAll, which also runs at construction, marks everything dirty so
 * the first pass is complete.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.BR;

public class FragmentProjectFinalBindingImpl extends FragmentProjectFinalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 38 slots. View slot 1 contains an include of
        // no_connection_placeholder, and the binding for that include is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {6},
            new int[] {com.dorrovel.R.layout.no_connection_placeholder});
        // Maps view ids to slots 7 through 37 so mapBindings can place views found by id; slots 0
        // to 5 are not looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalHeaderFullContainer, 7);
        sViewsWithIds.put(com.dorrovel.R.id.volumeButtonImage, 8);
        sViewsWithIds.put(com.dorrovel.R.id.replayButtonImage, 9);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalTopBackgroundPlayer, 10);
        sViewsWithIds.put(com.dorrovel.R.id.previewImg, 11);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalHeaderTitle, 12);
        sViewsWithIds.put(com.dorrovel.R.id.textViewSeasonsCount, 13);
        sViewsWithIds.put(com.dorrovel.R.id.imageViewDividerSeasons, 14);
        sViewsWithIds.put(com.dorrovel.R.id.recyclerViewGenres, 15);
        sViewsWithIds.put(com.dorrovel.R.id.textViewReleaseDate, 16);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalHeaderDescription, 17);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalHeaderActors, 18);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalPlay, 19);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalPlayConstraint, 20);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalPlayImage, 21);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalPlayText, 22);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalContinueWatchingEpisodeSeasonText, 23);
        sViewsWithIds.put(com.dorrovel.R.id.progressBarContinueWatchingEpisode, 24);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalSelectEpisode, 25);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalSelectEpisodeImage, 26);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalSelectEpisodeText, 27);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalFavImage, 28);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalFavText, 29);
        sViewsWithIds.put(com.dorrovel.R.id.linearLayoutLikeDislike, 30);
        sViewsWithIds.put(com.dorrovel.R.id.likeCV, 31);
        sViewsWithIds.put(com.dorrovel.R.id.likeImg, 32);
        sViewsWithIds.put(com.dorrovel.R.id.dislikeCV, 33);
        sViewsWithIds.put(com.dorrovel.R.id.dislikeImg, 34);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalRate, 35);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalRateImage, 36);
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalRateText, 37);
    }
    /**
     * The slot-1 RelativeLayout, which is the parent of the included placeholder according to
     * sIncludes; it has no public field in the parent class.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bits of pending change: 0x1 placeholder, 0x2 inProgress value, 0x8 isSultan, 0x10 viewModel,
     * 0x20 sharedPref and 0x40 everything. It starts all-ones, but the field initializer runs
     * before the constructor body, so invalidateAll there replaces the value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProjectFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 38-element array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentProjectFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases in onFieldChange: 0 for the
        // placeholder and 1 for the inProgress LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the layout tags on views that carry binding expressions, now that mapBindings has
        // used them.
        this.contentContainer.setTag(null);
        this.finalNestedScrollView.setTag(null);
        this.finalProgressBar.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included placeholder binding to this one as its container.
        setContainedBinding(this.noConnectionPlaceholder);
        this.projectFinalFavourite.setTag(null);
        this.projectFinalHeaderTextsContainer.setTag(null);
        // Tags the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // Forces a full first pass, since 0x40 matches every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of masks 0x48, 0x52 and 0x60, so the next pass recomputes all three
                // visibility groups.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so it also re-runs its own bindings in full.
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in either this binding or the included placeholder counts. The
            // placeholder is checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An id not listed returns false, which tells the caller the variable
        // does not belong to this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.ratingEnabled == variableId) {
            setRatingEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isSultan == variableId) {
            setIsSultan((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.ProjectFinalViewModel) variable);
        }
        else if (BR.sharedPref == variableId) {
            setSharedPref((com.dorrovel.managers.SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingEnabled(@Nullable java.lang.Boolean RatingEnabled) {
        this.mRatingEnabled = RatingEnabled;
    }
    @Override
    public void setIsSultan(@Nullable java.lang.Boolean IsSultan) {
        // Stores the value, marks 0x8 and notifies listeners of BR.isSultan. The view itself
        // changes only when the requested rebind runs, not here.
        this.mIsSultan = IsSultan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSultan);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.ProjectFinalViewModel ViewModel) {
        // A new model, or null, marks 0x10, which falls in mask 0x52. The next pass therefore
        // re-reads getInProgress and re-registers the LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedPref(@Nullable com.dorrovel.managers.SharedPreferencesManager SharedPref) {
        // 0x20 falls only in mask 0x60, so a new manager causes only the access token to be
        // re-read and only the favourite view's visibility to be updated.
        this.mSharedPref = SharedPref;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sharedPref);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so LiveData expressions inside it
        // are observed with the same lifecycle.
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed: 0 is the placeholder and 1 is the
        // inProgress LiveData. Returning true means a rebind is needed; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only field id 0 marks 0x1; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Only field id 0 marks 0x2, which lies in mask 0x52, so a change of the LiveData value
        // refreshes the content and progress visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        java.lang.Boolean isSultanBool = mIsSultan;
        com.dorrovel.viewmodel.ProjectFinalViewModel viewModel = mViewModel;
        int sharedPrefGetUserAccessTokenEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        boolean viewModelInProgressGetValueBoolean = false;
        int viewModelInProgressGetValueViewGONEViewVISIBLE = 0;
        int viewModelInProgressGetValueViewVISIBLEViewGONE = 0;
        int isSultanViewGONEViewVISIBLE = 0;
        com.dorrovel.managers.SharedPreferencesManager sharedPref = mSharedPref;
        boolean isSultanBoolean = false;

        // 0x48 is isSultan (0x8) or full invalidation (0x40); safeUnbox turns a null flag into
        // false.
        if ((dirtyFlags & 0x48L) != 0) {
            // read isSultan
            isSultanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSultanBool);
            // The branch bits are ORed only into the local copy, so they last for this pass and
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x48L) != 0) {
                if(isSultanBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read isSultan ? View.GONE : View.VISIBLE
            isSultanViewGONEViewVISIBLE = ((isSultanBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x52 is the inProgress value (0x2), the viewModel (0x10) or full invalidation (0x40).
        // Example: after only setViewModel, 0x10 & 0x52 = 0x10, which is nonzero, so this block
        // runs while the 0x48 and 0x60 blocks are skipped.
        if ((dirtyFlags & 0x52L) != 0) {



                // With a null viewModel, viewModelInProgress stays null and null is registered
                // below, so the value unboxes to false.
                if (viewModel != null) {
                    // read viewModel.getInProgress()
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Registers the LiveData under local field 1, so changes to its value come back
                // through onFieldChange case 1 and mark 0x2.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.getInProgress().getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }

                // read ViewModel.inProgress.getValue()
                viewModelInProgressGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
            if((dirtyFlags & 0x52L) != 0) {
                if(viewModelInProgressGetValueBoolean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


            // read ViewModel.inProgress.getValue() ? View.GONE : View.VISIBLE
            viewModelInProgressGetValueViewGONEViewVISIBLE = ((viewModelInProgressGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ViewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
            viewModelInProgressGetValueViewVISIBLEViewGONE = ((viewModelInProgressGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60 is sharedPref (0x20) or full invalidation (0x40).
        if ((dirtyFlags & 0x60L) != 0) {



                // read android.text.TextUtils.isEmpty(SharedPref.getUserAccessToken())
                boolean androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = false;
                // read SharedPref.getUserAccessToken()
                java.lang.String sharedPrefGetUserAccessToken = null;
                // A null manager leaves the token null, which TextUtils.isEmpty treats as empty,
                // so the favourite view is hidden.
                if (sharedPref != null) {
                    // read SharedPref.getUserAccessToken()
                    sharedPrefGetUserAccessToken = sharedPref.getUserAccessToken();
                }


                // read android.text.TextUtils.isEmpty(SharedPref.getUserAccessToken())
                androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = android.text.TextUtils.isEmpty(sharedPrefGetUserAccessToken);
            if((dirtyFlags & 0x60L) != 0) {
                // An empty or missing token gives INVISIBLE rather than GONE, so the favourite
                // view keeps its space in the layout.
                if(androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read android.text.TextUtils.isEmpty(SharedPref.getUserAccessToken()) ? View.INVISIBLE : View.VISIBLE
            sharedPrefGetUserAccessTokenEmptyViewINVISIBLEViewVISIBLE = ((androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Views are written only when their mask matches, so a view whose inputs did not change
        // keeps its current visibility. Example: inProgress true makes the content GONE and the
        // progress bar VISIBLE, while false or null does the reverse.
        if ((dirtyFlags & 0x52L) != 0) {

            this.contentContainer.setVisibility(viewModelInProgressGetValueViewGONEViewVISIBLE);
            this.finalProgressBar.setVisibility(viewModelInProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.projectFinalFavourite.setVisibility(sharedPrefGetUserAccessTokenEmptyViewINVISIBLEViewVISIBLE);
        }
        // isSultan true hides the header texts container with GONE; false or null shows it.
        if ((dirtyFlags & 0x48L) != 0) {

            this.projectFinalHeaderTextsContainer.setVisibility(isSultanViewGONEViewVISIBLE);
        }
        // Runs the placeholder's own pending bindings last, after this layout's views have been
        // updated.
        executeBindingsOn(noConnectionPlaceholder);
    }
}
