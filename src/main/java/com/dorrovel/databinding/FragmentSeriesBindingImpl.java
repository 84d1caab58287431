/*
 * Binds the series screen to a SeriesViewModel. Four LiveData fields drive the visibility of the
 * more-genres card, the channel card and the progress bar, and the text of the selected channel's
 * title. mapBindings builds a 12-slot bindings array that supplies the views, with the root
 * NestedScrollView at slot 0 and the included placeholder at slot 6. Each LiveData and the view
 * model own one bit in mDirtyFlags, and executeBindings recomputes only the groups whose bits are
 * set; a change to channels alone leaves the genres card untouched. The placeholder binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding {

    /**
     * Slot 1, the RelativeLayout, holds the included placeholder layout, and its binding is stored
     * in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {6},
            new int[] {R.layout.no_connection_placeholder});
        // Views found only by id go to slots 7 to 11; slots 0 to 5 are tagged views whose tags the
        // constructor clears. The casts in the private constructor depend on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 7);
        sViewsWithIds.put(R.id.seriesChannelImg, 8);
        sViewsWithIds.put(R.id.seriesMoreGenresText, 9);
        sViewsWithIds.put(R.id.seriesGenresRecyclerView, 10);
        sViewsWithIds.put(R.id.seriesRecyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots from the inflated root, and the private constructor unpacks
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable local fields: ids 0, 1, 2 and 4 are the genres, selectedChannel, channels
        // and inProgress LiveData, and id 3 is the placeholder, matching onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorrovel.databinding.NoConnectionPlaceholderBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (com.dorrovel.utils.custom_views.BlocksTVRecycler) bindings[11]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noConnectionPlaceholder);
        // Clears the lookup tags of the tagged views now that they are held in fields.
        this.seriesChannelText.setTag(null);
        this.seriesChannelsButtom.setTag(null);
        this.seriesMoreGenresButtom.setTag(null);
        this.seriesNestedScrollView.setTag(null);
        this.seriesProgressBar.setTag(null);
        setRootTag(root);
        // Sets flag 0x40, so the first pass evaluates every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.SeriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.SeriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner, so the placeholder's LiveData observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenres((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.GenreEntity>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedChannel((androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelChannels((androidx.lifecycle.MutableLiveData<java.util.List<com.dorrovel.model.entites.ChannelEntity>>) object, fieldId);
            case 3 :
                return onChangeNoConnectionPlaceholder((com.dorrovel.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenres(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.GenreEntity>> ViewModelGenres, int fieldId) {
        // Marks bit 0x1 only on a whole-object change; any other field id is ignored and returns
        // false. The bit is read by the 0x61 group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedChannel(androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity> ViewModelSelectedChannel, int fieldId) {
        // Bit 0x2 feeds only the 0x62 group, the channel title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannels(androidx.lifecycle.MutableLiveData<java.util.List<com.dorrovel.model.entites.ChannelEntity>> ViewModelChannels, int fieldId) {
        // Bit 0x4 feeds only the 0x64 group, the channel card's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.dorrovel.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Bit 0x8 is in none of the group masks, so it changes no view here. The placeholder still
        // updates itself through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Bit 0x10 feeds only the 0x70 group, the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so bits set by callbacks during this pass
        // stay for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.viewmodel.SeriesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dorrovel.model.entites.GenreEntity>> viewModelGenres = null;
        java.util.ArrayList<com.dorrovel.model.entites.GenreEntity> viewModelGenresGet = null;
        int viewModelGenresGetSize = 0;
        androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.ChannelEntity> viewModelSelectedChannel = null;
        java.lang.String viewModelSelectedChannelGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dorrovel.model.entites.ChannelEntity>> viewModelChannels = null;
        java.util.List<com.dorrovel.model.entites.ChannelEntity> viewModelChannelsGet = null;
        int viewModelChannelsGetSize = 0;
        boolean viewModelInProgressGetBoolean0 = false;
        boolean viewModelGenresSizeInt6 = false;
        int viewModelChannelsSizeInt0ViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelInProgressGet = null;
        int viewModelInProgressGetViewVISIBLEViewGONE = 0;
        boolean viewModelChannelsSizeInt0 = false;
        int viewModelGenresSizeInt6ViewVISIBLEViewGONE = 0;
        com.dorrovel.model.entites.ChannelEntity viewModelSelectedChannelGet = null;

        // 0x77 is the union of the four group masks; a placeholder-only change (0x8) skips all of
        // them.
        if ((dirtyFlags & 0x77L) != 0) {


            // Genres group runs on 0x1 (genres), 0x20 (viewModel) or 0x40 (full rebind).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genres
                        viewModelGenres = viewModel.getGenres();
                    }
                    // Moves observation of slot 0 to the current LiveData, or drops it when that
                    // is null.
                    updateLiveDataRegistration(0, viewModelGenres);


                    if (viewModelGenres != null) {
                        // read viewModel.genres.get()
                        viewModelGenresGet = viewModelGenres.getValue();
                    }


                // A null list leaves the size at 0. For example, 7 genres gives 7 > 6, so the
                // more-genres card is VISIBLE; 6 or fewer, or no list, gives GONE.
                if (viewModelGenresGet != null) {
                    // read viewModel.genres.get().size()
                    viewModelGenresGetSize = viewModelGenresGet.size();
                }


                    // read viewModel.genres.get().size() > 6
                    viewModelGenresSizeInt6 = viewModelGenresGetSize > 6;
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelGenresSizeInt6) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.genres.get().size() > 6 ? View.VISIBLE : View.GONE
                    viewModelGenresSizeInt6ViewVISIBLEViewGONE = ((viewModelGenresSizeInt6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Selected-channel group runs on 0x2, 0x20 or 0x40. The title stays null when the view
            // model, the LiveData or its value is null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedChannel
                        viewModelSelectedChannel = viewModel.getSelectedChannel();
                    }
                    // Slot 1 now observes the current selectedChannel LiveData, so a new channel
                    // value triggers bit 0x2.
                    updateLiveDataRegistration(1, viewModelSelectedChannel);


                    if (viewModelSelectedChannel != null) {
                        // read viewModel.selectedChannel.get()
                        viewModelSelectedChannelGet = viewModelSelectedChannel.getValue();
                    }


                    if (viewModelSelectedChannelGet != null) {
                        // read viewModel.selectedChannel.get().title
                        viewModelSelectedChannelGetTitle = viewModelSelectedChannelGet.getTitle();
                    }
            }
            // Channels group runs on 0x4, 0x20 or 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channels
                        viewModelChannels = viewModel.getChannels();
                    }
                    updateLiveDataRegistration(2, viewModelChannels);


                    if (viewModelChannels != null) {
                        // read viewModel.channels.get()
                        viewModelChannelsGet = viewModelChannels.getValue();
                    }


                // An empty or null list gives size 0 and so INVISIBLE, which hides the channel
                // card but keeps its space in the layout. One or more channels gives VISIBLE.
                if (viewModelChannelsGet != null) {
                    // read viewModel.channels.get().size()
                    viewModelChannelsGetSize = viewModelChannelsGet.size();
                }


                    // read viewModel.channels.get().size() > 0
                    viewModelChannelsSizeInt0 = viewModelChannelsGetSize > 0;
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelChannelsSizeInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.channels.get().size() > 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelChannelsSizeInt0ViewVISIBLEViewINVISIBLE = ((viewModelChannelsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Progress group runs on 0x10, 0x20 or 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateLiveDataRegistration(4, viewModelInProgress);


                    // safeUnbox below maps a null value to false, so a missing value hides the bar
                    // with GONE instead of throwing.
                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.get()
                        viewModelInProgressGet = viewModelInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.get())
                    viewModelInProgressGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelInProgressGetBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.get()) ? View.VISIBLE : View.GONE
                    viewModelInProgressGetViewVISIBLEViewGONE = ((viewModelInProgressGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each view is written only when its own group ran, under the same mask that computed
            // its value; otherwise the default 0 or null locals would overwrite the view.
            this.seriesChannelsButtom.setVisibility(viewModelChannelsSizeInt0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the title through the library TextView adapter; the title may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesChannelText, viewModelSelectedChannelGetTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.seriesMoreGenresButtom.setVisibility(viewModelGenresSizeInt6ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.seriesProgressBar.setVisibility(viewModelInProgressGetViewVISIBLEViewGONE);
        }
        // Always runs the placeholder's pending bindings, even when none of this binding's groups
        // ran.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.genres
        flag 1 (0x2L): viewModel.selectedChannel
        flag 2 (0x4L): viewModel.channels
        flag 3 (0x8L): noConnectionPlaceholder
        flag 4 (0x10L): viewModel.inProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.channels.get().size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModel.channels.get().size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.genres.get().size() > 6 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.genres.get().size() > 6 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
