/*
 * Gives typed access to the item_block_nested_recycler layout: a parent LinearLayout, a label
 * TextView and a BlocksTVRecycler, plus a bindable title string. Every static inflate and bind
 * overload ends in the base binding machinery with this layout's resource id. The non-deprecated
 * overloads pass DataBindingUtil's default component, and the deprecated ones take the component
 * as an argument. The title is only stored here; writing it into a view is left to the subclass
 * that implements setTitle.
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
 * Binding for item_block_nested_recycler, a titled block holding a nested list.
 */
public abstract class ItemBlockNestedRecyclerBinding extends ViewDataBinding {

    /**
     * Views handed in by the subclass constructor after mapping. They are final, so each is
     * assigned once when the binding is built.
     */
    @NonNull
    public final android.widget.LinearLayout nestedItemBlockParentView;

    @NonNull
    public final android.widget.TextView nestedItemLiveLabel;

    @NonNull
    public final com.dorrovel.utils.custom_views.BlocksTVRecycler nestedItemRecycler;

    /**
     * Holds the last value given to setTitle. It stays null until then, and getTitle returns it
     * unchanged.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected ItemBlockNestedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout nestedItemBlockParentView, android.widget.TextView nestedItemLiveLabel, com.dorrovel.utils.custom_views.BlocksTVRecycler nestedItemRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedItemBlockParentView = nestedItemBlockParentView;
        this.nestedItemLiveLabel = nestedItemLiveLabel;
        this.nestedItemRecycler = nestedItemRecycler;
    }

    /**
     * getTitle reads mTitle, so an implementation stores the value there before it schedules a
     * rebind.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * A null root means the inflated view gets no parent layout params. The view is added to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBlockNestedRecyclerBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the three-argument form with a null root and attachToRoot false.
     */
    @NonNull
    public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBlockNestedRecyclerBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ItemBlockNestedRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlockNestedRecyclerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBlockNestedRecyclerBinding)bind(bindingComponent, view, R.layout.item_block_nested_recycler);
    }
}
