/*
 * Fills a continue-watching card from a ProjectEntity. The title goes to two TextViews, the
 * subtitle is the formatted episode number from the ContinueEntity, the progress bar shows its
 * percent, and an image helper receives the episode. setEpisode and invalidateAll set dirty bits
 * under a lock and request a rebind. executeBindings snapshots and clears them, then refreshes
 * every bound view when bit 0x1 (episode) or 0x2 (full invalidation) is set.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ItemContinueWatchingBindingImpl extends ItemContinueWatchingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound value are located by id: the card parent at index 6 and the text
        // container at index 7, after the root and five bound views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continueWatchingItemParentView, 6);
        sViewsWithIds.put(R.id.continueWatchingItemTextContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemContinueWatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root FrameLayout, 1 to 5 are the bound views, and 6 and 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContinueWatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on bound views; the card parent and text container are not touched
        // here.
        this.continueWatchingItemImage.setTag(null);
        this.continueWatchingItemProgressBar.setTag(null);
        this.continueWatchingItemSubtitle.setTag(null);
        this.continueWatchingItemTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This TextView has no public field but still receives the title in executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending episode bit. Both bits fall inside the 0x3 mask checked
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.episode is accepted; any other id returns false and changes nothing.
        if (BR.episode == variableId) {
            setEpisode((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(@Nullable com.dorrovel.model.entites.ProjectEntity Episode) {
        // The field is written before the dirty bit is set, so the next pass reads the new
        // episode. Observers of BR.episode are then told, and a rebind is scheduled.
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.episode);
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
            // Copying and clearing under one lock means a setEpisode during this pass sets fresh
            // bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity episode = mEpisode;
        java.lang.String episodeContinueEntityEpisodeNumber = null;
        java.lang.String episodeTitle = null;
        java.lang.String continueWatchingItemSubtitleResourcesGetStringEpisodeStringEpisodeContinueEntityEpisodeNumber = null;
        com.dorrovel.model.entites.ContinueEntity episodeContinueEntity = null;
        java.lang.Integer episodeContinueEntityPercent = null;
        int episodeContinueEntityPercentSafeUnboxEpisodeContinueEntityPercent = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (episode != null) {
                        // read episode.continueEntity
                        episodeContinueEntity = episode.getContinueEntity();
                        // read episode.title
                        episodeTitle = episode.getTitle();
                    }


                    // The number and percent are read only when both the episode and its continue
                    // entity exist, and otherwise stay null. The subtitle is still formatted from
                    // R.string.episode_number with that possibly null number.
                    if (episodeContinueEntity != null) {
                        // read episode.continueEntity.episodeNumber
                        episodeContinueEntityEpisodeNumber = episodeContinueEntity.getEpisodeNumber();
                        // read episode.continueEntity.percent
                        episodeContinueEntityPercent = episodeContinueEntity.getPercent();
                    }


                        // read @string/episode_number
                        continueWatchingItemSubtitleResourcesGetStringEpisodeStringEpisodeContinueEntityEpisodeNumber = java.lang.String.format(continueWatchingItemSubtitle.getResources().getString(R.string.episode_number), episodeContinueEntityEpisodeNumber);

                    // safeUnbox turns a null percent into 0, so a missing continue entity gives an
                    // empty progress bar rather than an unboxing failure.
                    episodeContinueEntityPercentSafeUnboxEpisodeContinueEntityPercent = androidx.databinding.ViewDataBinding.safeUnbox(episodeContinueEntityPercent);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole episode is handed to the image helper, even when it is null.
            com.dorrovel.view.adapters.binder.ImageBinderKt.continueWatchingImage(this.continueWatchingItemImage, episode);
            // Example: a percent of 42 sets progress 42, and a null percent sets 0.
            this.continueWatchingItemProgressBar.setProgress(episodeContinueEntityPercentSafeUnboxEpisodeContinueEntityPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueWatchingItemSubtitle, continueWatchingItemSubtitleResourcesGetStringEpisodeStringEpisodeContinueEntityEpisodeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueWatchingItemTitle, episodeTitle);
            // The same title is written to both continueWatchingItemTitle and the private TextView
            // at index 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, episodeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
