/*
 * Fills the actor card's ImageView through setActorItemImage and its TextView with the actor's
 * full name. setActor sets bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits, and if either is set it reads the name and rewrites
 * both views. A null actor passes null to the image helper and gives the text view a null name.
 */
package com.dorrovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;

/**
 * Binds the actor's photo (circle crop) and full name.
 */
public class ActorItemBindingImpl extends ActorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root in 0, the image in 1 and the name text in 2. None needs
        // an ID lookup, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means changes inside an ActorEntity are not tracked, and the views
        // only refresh after setActor or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.actorItemParentView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces every bit and falls inside the 0x3 mask, so the next pass rewrites
                // both views.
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
        // Only BR.actor is accepted, and other ids return false without touching state.
        if (BR.actor == variableId) {
            setActor((com.dorrovel.model.entites.ActorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActor(@Nullable com.dorrovel.model.entites.ActorEntity Actor) {
        // The field is written before the bit is set, so the pass started by requestRebind sees
        // the new actor.
        this.mActor = Actor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actor);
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
            // The bits are copied and cleared inside the lock, so a setActor call during the pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.model.entites.ActorEntity actor = mActor;
        java.lang.String actorFullname = null;

        // 0x3 covers a new actor or a full invalidation. For example, setActor leaves 0x1, and 0x1
        // & 0x3 is nonzero, so the name is read and both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (actor != null) {
                    // read actor.fullname
                    actorFullname = actor.getFullname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the actor itself, possibly null, rather than a derived value, so any null
            // handling for the photo lies with the image helper.
            com.dorrovel.view.adapters.binder.ImageBinderKt.setActorItemImage(this.mboundView1, actor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actorFullname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actor
        flag 1 (0x2L): null
    flag mapping end*/
}
