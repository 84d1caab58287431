/*
 * Fills one episode card from a ProjectEntity. The program title, formatted duration and release
 * date go into text views, and the image view and a FrameLayout go to the ImageBinderKt and
 * LabelsBinderKt helpers together with the episode. setEpisode and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads every value from the episode first, and then writes the views. A null episode or a null
 * duration leaves the affected texts null, and the helpers still receive the episode.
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
 * Binds the episode's image and labels, program title, duration and publish date. The adapter
 * sets the title line.
 */
public class ItemLatestEpisodeBindingImpl extends ItemLatestEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids that need a lookup map to slots 6 to 9. The other kept views come from slots 0 to 5,
        // and the private constructor casts every slot to its view type.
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

    public ItemLatestEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLatestEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the parameter order of the superclass constructor.
        // Swapping two of them either throws ClassCastException or wires the wrong view into a
        // field.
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
        this.releaseDateTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the card is filled, or left blank, before setEpisode is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and lies inside the 0x3 mask that executeBindings
                // tests.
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
        // Only BR.episode is accepted, and any other id returns false. A value that is not a
        // ProjectEntity fails the cast.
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
        this.mEpisode = Episode;
        synchronized(this) {
            // The OR keeps any pending full rebind. Only the last episode set before a pass is
            // shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.episode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. A setEpisode that arrives during this
            // pass marks its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ProjectEntity episode = mEpisode;
        java.lang.String episodeProgramTitle = null;
        java.lang.String episodeReleaseDateStringFromPublish = null;
        com.dorrovel.model.entites.DurationEntity episodeDuration = null;
        java.lang.String episodeDurationFormatted = null;

        // All values are read before any view is written, so each getter on the episode runs once
        // per pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the episode is null, every text stays null. The helper calls below still run
                // and receive null.
                if (episode != null) {
                    // read episode.programTitle
                    episodeProgramTitle = episode.getProgramTitle();
                    // read episode.releaseDateStringFromPublish
                    episodeReleaseDateStringFromPublish = episode.getReleaseDateStringFromPublish();
                    // read episode.duration
                    episodeDuration = episode.getDuration();
                }
                // The duration is checked on its own because an episode may carry none.
                // formatted() runs only when a duration is present.
                if (episodeDuration != null) {
                    // read episode.duration.formatted()
                    episodeDurationFormatted = episodeDuration.formatted();
                }
        }
        // This uses the same mask as above. Bit 0x1 from setEpisode or bit 0x2 from invalidateAll
        // rewrites all five views at once: flags 0x1 updates every view, not only the one whose
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, episodeProgramTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, episodeDurationFormatted);
            // The image and labels helpers get the whole episode, not a derived value, so those
            // helpers decide how a null episode is shown.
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
