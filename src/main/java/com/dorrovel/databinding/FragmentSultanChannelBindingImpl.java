/*
 * Binds the channel screen's views to a SultanViewModel. It observes five LiveData values on the
 * view model (channel header, seasons list, episodes list and two progress flags) plus the
 * included no-connection placeholder binding, and turns their values into images and visibility
 * changes. A setter or a LiveData change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits, reads only the values whose bits are set
 * and updates only the views that depend on them. The included placeholder binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.BR;

public class FragmentSultanChannelBindingImpl extends FragmentSultanChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the bindings array that mapBindings fills. Slot 1, the
        // RelativeLayout kept as mboundView1, hosts the no_connection_placeholder include, and
        // that include's binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {9},
            new int[] {com.dorrovel.R.layout.no_connection_placeholder});
        // Views that have ids but no expressions of their own get fixed slots 10 to 12, so
        // mapBindings can place them in the array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrovel.R.id.projectFinalHeaderFullContainer, 10);
        sViewsWithIds.put(com.dorrovel.R.id.itemBlockBannerSliderContainer, 11);
        sViewsWithIds.put(com.dorrovel.R.id.itemBlockBannerSliderRecyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The two image views are filled from the channel header in executeBindings. mboundView6 is
     * the progress bar driven by inProgressEpisodes.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public FragmentSultanChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 13-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSultanChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5 in onFieldChange: five LiveData
        // plus the included placeholder at 4. Each cast must match the slot number that the static
        // block or the layout gives that view.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[12]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[9]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        this.contentContainer.setTag(null);
        this.finalNestedScrollView.setTag(null);
        this.finalProgressBar.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the included placeholder binding as contained by this binding.
        setContainedBinding(this.noConnectionPlaceholder);
        this.projectFinalEpisodesRecyclerView.setTag(null);
        this.projectFinalSeasonsRecycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x100 alone matches every mask checked in
                // executeBindings (0x141, 0x142, 0x144, 0x148, 0x160), so every value is read
                // again.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's flags are non-zero or if the included
        // placeholder still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the viewModel and sharedPref ids. A value of the wrong type fails at
     * the cast with ClassCastException, and null is passed through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.SultanViewModel) variable);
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
    public void setViewModel(@Nullable com.dorrovel.viewmodel.SultanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every read mask, so a new view model, or null, makes all five
            // LiveData be fetched and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedPref(@Nullable com.dorrovel.managers.SharedPreferencesManager SharedPref) {
        // The value is only stored. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mSharedPref.
        this.mSharedPref = SharedPref;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // header, 1 seasons, 2 episodes, 3 episode loading, 5 loading. Slot 4 is the included
        // placeholder, and the casts rely on this mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelHeaderLiveData((androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelSeasonsLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.SeasonEntity>>) object, fieldId);
            case 2 :
                return onChangeViewModelEpisodesLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.ProjectEntity>>) object, fieldId);
            case 3 :
                return onChangeViewModelInProgressEpisodes((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 5 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelHeaderLiveData(androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity> ViewModelChannelHeaderLiveData, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeasonsLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.SeasonEntity>> ViewModelSeasonsLiveData, int fieldId) {
        // Same rule; bit 0x2 drives the seasons recycler's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodesLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.ProjectEntity>> ViewModelEpisodesLiveData, int fieldId) {
        // Same rule; bit 0x4 drives the episodes recycler's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgressEpisodes(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgressEpisodes, int fieldId) {
        // Same rule; bit 0x8 drives mboundView6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Bit 0x10 is in none of the read masks. It only makes hasPendingBindings report true
        // until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Same rule; bit 0x20 drives contentContainer and finalProgressBar together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are never written to a view, because each view is updated only under the
        // same mask that computed its value.
        java.lang.Boolean inProgressEpisodesViewModelInProgressEpisodesGetValue = null;
        com.dorrovel.viewmodel.SultanViewModel viewModel = mViewModel;
        int viewModelInProgressEpisodesViewVISIBLEViewGONE = 0;
        int viewModelInProgressViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.SeasonEntity>> viewModelSeasonsLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgressEpisodes = null;
        int projectFinalEpisodesRecyclerViewEpisodesLiveDataSizeGT0ViewVISIBLEGONE = 0;
        java.util.ArrayList<com.dorrovel.model.entites.ProjectEntity> viewModelEpisodesLiveDataGetValue = null;
        java.util.ArrayList<com.dorrovel.model.entites.SeasonEntity> viewModelSeasonsLiveDataGetValue = null;
        com.dorrovel.model.entites.ChannelEntity viewModelChannelHeaderLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity> viewModelChannelHeaderLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.ProjectEntity>> viewModelEpisodesLiveData = null;
        int projectFinalSeasonsRecyclerSeasonsLiveDataSizeGT1ViewVISIBLEGONE = 0;
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // 0x16f is the union of the five read masks. It leaves out 0x10, so a change reported only
        // by the placeholder skips every read here and just reaches executeBindingsOn.
        if ((dirtyFlags & 0x16fL) != 0) {


            // 0x141 combines invalidate-all 0x100, view model 0x40 and header 0x1.
            if ((dirtyFlags & 0x141L) != 0) {
                    // read viewModel.channelHeaderLiveData
                    viewModelChannelHeaderLiveData = viewModel != null ? viewModel.getChannelHeaderLiveData() : null;
                    // Registering at slot 0 moves the observer to the current LiveData. Later
                    // header changes then arrive in onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelChannelHeaderLiveData);


                    if (viewModelChannelHeaderLiveData != null) {
                        // read viewModel.channelHeaderLiveData.getValue()
                        viewModelChannelHeaderLiveDataGetValue = viewModelChannelHeaderLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    // read viewModel.seasonsLiveData
                    viewModelSeasonsLiveData = viewModel != null ? viewModel.getSeasonsLiveData() : null;
                    updateLiveDataRegistration(1, viewModelSeasonsLiveData);


                    // The seasons recycler shows only when there is more than one season. A list
                    // of 2 gives VISIBLE; a list of 1, an empty list or a null value gives GONE.
                    if (viewModelSeasonsLiveData != null) {
                        // read viewModel.seasonsLiveData.getValue()
                        viewModelSeasonsLiveDataGetValue = viewModelSeasonsLiveData.getValue();
                    }


                    // read viewModel.seasonsLiveData.getValue().size()
                    projectFinalSeasonsRecyclerSeasonsLiveDataSizeGT1ViewVISIBLEGONE = ((viewModelSeasonsLiveDataGetValue != null ? viewModelSeasonsLiveDataGetValue.size() : 0) > 1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    // read viewModel.episodesLiveData
                    viewModelEpisodesLiveData = viewModel != null ? viewModel.getEpisodesLiveData() : null;
                    updateLiveDataRegistration(2, viewModelEpisodesLiveData);


                    // The episodes recycler shows for at least one episode; size 0 or a null list
                    // hides it.
                    if (viewModelEpisodesLiveData != null) {
                        // read viewModel.episodesLiveData.getValue()
                        viewModelEpisodesLiveDataGetValue = viewModelEpisodesLiveData.getValue();
                    }


                    // read viewModel.episodesLiveData.getValue().size()
                    projectFinalEpisodesRecyclerViewEpisodesLiveDataSizeGT0ViewVISIBLEGONE = ((viewModelEpisodesLiveDataGetValue != null ? viewModelEpisodesLiveDataGetValue.size() : 0) > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    // read viewModel.inProgressEpisodes
                    viewModelInProgressEpisodes = viewModel != null ? viewModel.getInProgressEpisodes() : null;
                    updateLiveDataRegistration(3, viewModelInProgressEpisodes);


                    // safeUnbox turns a null Boolean into false, so an unset inProgressEpisodes
                    // hides mboundView6.
                    if (viewModelInProgressEpisodes != null) {
                        // read viewModel.inProgressEpisodes.getValue()
                        inProgressEpisodesViewModelInProgressEpisodesGetValue = viewModelInProgressEpisodes.getValue();
                    }


                    // read viewModel.inProgressEpisodes.getValue()
                    viewModelInProgressEpisodesViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(inProgressEpisodesViewModelInProgressEpisodesGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x160 adds the inProgress bit 0x20 to 0x100 and 0x40.
            if ((dirtyFlags & 0x160L) != 0) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel != null ? viewModel.getInProgress() : null;
                    updateLiveDataRegistration(5, viewModelInProgress);


                    // The two visibilities are opposites. true gives content GONE and progress bar
                    // VISIBLE; false or null gives content VISIBLE and progress bar GONE.
                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.getValue()
                        viewModelInProgressGetValue = viewModelInProgress.getValue();
                    }
                if((dirtyFlags & 0x160L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue)) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.inProgress.getValue()
                    viewModelInProgressViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.inProgress.getValue()
                    viewModelInProgressViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Views are written only under the masks that computed their values, so a view whose
        // inputs did not change is left alone.
        if ((dirtyFlags & 0x160L) != 0) {

            this.contentContainer.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
            this.finalProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Both images come from the same ChannelEntity, which is null when the view model or
            // its value is missing, and both binder functions receive it as it is.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelCoverImage(this.mboundView3, viewModelChannelHeaderLiveDataGetValue);
            com.dorrovel.view.adapters.binder.ImageBinderKt.setChannelBigImage(this.mboundView4, viewModelChannelHeaderLiveDataGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView6.setVisibility(viewModelInProgressEpisodesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.projectFinalEpisodesRecyclerView.setVisibility(projectFinalEpisodesRecyclerViewEpisodesLiveDataSizeGT0ViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.projectFinalSeasonsRecycler.setVisibility(projectFinalSeasonsRecyclerSeasonsLiveDataSizeGT1ViewVISIBLEGONE);
        }
        // Runs the included placeholder's own pending bindings after this binding's views are set.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
