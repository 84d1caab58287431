/*
 * Fills an episode card from one ProjectEntity: an image, a labels container, a duration text and
 * a title. setEpisode and invalidateAll mark dirty bits 0x1 and 0x2 and schedule a pass.
 * executeBindings snapshots and clears the bits, follows episode to its duration to the formatted
 * string, then hands each view its value. Three of the four views go through adapters that receive
 * the whole episode; only the duration text is computed here.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

/**
 * Binds episode to the image, its labels, the duration and the episode title.
 */
public class ProjectFinalEpisodeItemBindingImpl extends ProjectFinalEpisodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has only an id, so mapping places it in slot 5; slot 0 is the root LinearLayout
        // and slots 1 to 4 are the tagged image, labels frame, duration and title.
        sViewsWithIds.put(R.id.episodeParentView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ProjectFinalEpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProjectFinalEpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, so a card shown before setEpisode still gets its views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit, and 0x2 alone still passes every 0x3 check
            // below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.episode == variableId) {
            setEpisode((com.dorrovel.model.entites.ProjectEntity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setEpisode(@Nullable com.dorrovel.model.entites.ProjectEntity Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.episode);
        // Defers the view update; setter calls made before the pass runs share that one pass.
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
            // Reading and zeroing under one lock means a setEpisode during the pass leaves its own
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity episode = mEpisode;
        com.dorrovel.model.entites.DurationEntity episodeDuration = null;
        java.lang.String episodeDurationFormatted = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (episode != null) {
                // read episode.duration
                episodeDuration = episode.getDuration();
            }
            // Checked on its own so that a null episode and an episode with no duration both end
            // with a null string, which empties the duration text.
            if (episodeDuration != null) {
                // read episode.duration.formatted()
                episodeDurationFormatted = episodeDuration.formatted();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These adapters get the episode even when it is null and choose what to display
            // themselves.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.mboundView1, episode);
            com.dorrovel.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView2, episode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, episodeDurationFormatted);
            com.dorrovel.view.adapters.binder.ProjectFinalKt.setEpisodesTitle(this.mboundView4, episode);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
