/*
 * Gives typed access to item_block_search_result_empty and its single bindable message string; it
 * exposes no views of its own. All inflate and bind overloads end in the base binding machinery
 * with this layout's id. The non-deprecated overloads supply DataBindingUtil's default component.
 * Showing the message on screen is left to the subclass that implements setMessage.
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
 * Binding for item_block_search_result_empty, the message shown when a search finds nothing.
 */
public abstract class ItemBlockSearchResultEmptyBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setMessage. It is null until set, and getMessage returns it as
     * is.
     */
    @Bindable
    protected java.lang.String mMessage;

    /**
     * No view fields are passed up, so views are reached only through the concrete subclass.
     */
    protected ItemBlockSearchResultEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable java.lang.String Message);

    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }

    /**
     * Inflates into root, and attaches the view only when attachToRoot is true.
     */
    @NonNull
    public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBlockSearchResultEmptyBinding>inflateInternal(inflater, R.layout.item_block_search_result_empty, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as inflating with a null root and attachToRoot false.
     */
    @NonNull
    public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBlockSearchResultEmptyBinding>inflateInternal(inflater, R.layout.item_block_search_result_empty, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout rather than creating one.
     */
    public static ItemBlockSearchResultEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlockSearchResultEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBlockSearchResultEmptyBinding)bind(bindingComponent, view, R.layout.item_block_search_result_empty);
    }
}
