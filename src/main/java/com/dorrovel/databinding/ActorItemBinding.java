/*
 * Gives typed access to the actor card's root LinearLayout and its ActorEntity variable. The
 * factories resolve R.layout.actor_item, and the concrete subclass implements setActor, which
 * stores the actor and schedules a rebind of the card's photo and name.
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

/**
 * Binding for actor_item: the focusable actor card and its actor.
 */
public abstract class ActorItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actorItemParentView;

    /**
     * Null until setActor is called, and getActor returns whatever was last set, including null.
     */
    @Bindable
    protected com.dorrovel.model.entites.ActorEntity mActor;

    /**
     * The root card is the only public view, and the subclass keeps the photo and name views
     * privately.
     */
    protected ActorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout actorItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actorItemParentView = actorItemParentView;
    }

    public abstract void setActor(@Nullable com.dorrovel.model.entites.ActorEntity Actor);

    @Nullable
    public com.dorrovel.model.entites.ActorEntity getActor() {
        return mActor;
    }

    /**
     * Uses the default binding component, and attachToRoot decides whether the card is added to
     * root or only takes layout parameters from it.
     */
    @NonNull
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActorItemBinding>inflateInternal(inflater, R.layout.actor_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to place the returned root
     * itself.
     */
    @NonNull
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActorItemBinding>inflateInternal(inflater, R.layout.actor_item, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view, and the cast relies on that view coming from actor_item.
     */
    public static ActorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActorItemBinding)bind(bindingComponent, view, R.layout.actor_item);
    }
}
