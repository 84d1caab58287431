/*
 * Concrete binding that fills item_search_result_episode from a ProjectEntity called episode. The
 * constructor maps ten views and hands eight of them to the parent. It keeps the root and a second
 * FrameLayout locally, clears the tags on bound views and calls invalidateAll. setEpisode stores
 * the value, sets bit 0x1 and asks for a rebind. executeBindings copies and clears the flags under
 * the lock on this and sets the release date, program title and duration as text. It passes the
 * whole episode to setEpisodeItemImage and setLabels. titleTextView is found only by id and gets
 * no value here.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ItemSearchResultEpisodeBindingImpl extends ItemSearchResultEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 hold views found only by id; slots 0 to 5 are views that carry expressions.
        sViewsWithIds.put(R.id.verticalProgramItemParentView, 6);
        sViewsWithIds.put(R.id.latestEpisodeItemImageHolder, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.dotSeparator, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ItemSearchResultEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: six tagged views plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dotSeparator and titleTextView come from the id slots 9 and 8, so they carry no binding
        // tag and are not cleared below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        this.descriptionTextView.setTag(null);
        this.durationTextView.setTag(null);
        this.latestEpisodeItemImage.setTag(null);
        // The FrameLayout in slot 2 is kept locally because setLabels writes into it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.releaseDateTextView.setTag(null);
        // Registers this binding on root so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it; it only forces one full pass, because 0x2 &
                // 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.episode; a value of another type under that id
        // fails the cast.
        boolean variableSet = true;
        if (BR.episode == variableId) {
            setEpisode((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpisode(@Nullable com.dorrovel.model.entites.ProjectEntity Episode) {
        // The field is written before the flag is set, so the rebind reads the new episode.
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.episode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setEpisode from
            // being lost; its bit schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeReleaseDateStringFromPublish = null;
        java.lang.String stringValueOfDuration = null;
        java.lang.String episodeProgramTitle = null;
        com.dorrovel.model.entites.DurationEntity episodeDuration = null;
        com.dorrovel.model.entites.ProjectEntity episode = mEpisode;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so even a first pass with a
        // null episode runs and clears the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null episode the three strings stay null.
                if (episode != null) {
                    // read episode.releaseDateStringFromPublish
                    episodeReleaseDateStringFromPublish = episode.getReleaseDateStringFromPublish();
                    // read episode.programTitle
                    episodeProgramTitle = episode.getProgramTitle();
                    // read episode.duration
                    episodeDuration = episode.getDuration();
                }


                // If episode or its duration is null, the duration text stays null.
                if (episodeDuration != null) {
                    // read episode.duration.formatted()
                    stringValueOfDuration = episodeDuration.formatted();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, episodeProgramTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, stringValueOfDuration);
            // These adapters receive the episode object itself, possibly null, rather than a
            // derived string.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.latestEpisodeItemImage, episode);
            com.dorrovel.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView2, episode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateTextView, episodeReleaseDateStringFromPublish);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
