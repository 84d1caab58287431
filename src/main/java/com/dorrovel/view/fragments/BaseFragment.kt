/*
 * Base for the app's fragments: it gives each view its own CompositeDisposable, which is disposed
 * together with the view, and hides the keyboard when the view goes away. It also provides no-op
 * hooks for pager slides, drawer focus and focus requests that subclasses may override.
 * slideMenuPosition defaults to -1 until a subclass sets its own.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorrovel.utils.extensions.hideKeyBoard

import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {
    open var slideMenuPosition = -1

    companion object {
        val PARENT_BACK_STACK = "PARENT_BACK_STACK"
    }

    lateinit var compositeDisposable: CompositeDisposable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new container is made for each view because a disposed one drops anything added later.
        // A subclass that overrides onCreateView without calling super must set it itself, or
        // dispose in onDestroyView throws.
        compositeDisposable = CompositeDisposable()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Defaults to the runtime class name, so subclasses get a distinct name without overriding it.
     */
    open val fragmentName: String
        get() = javaClass.simpleName

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideKeyBoard()
        compositeDisposable.dispose()
    }

    open fun nextPagerSlide() {}
    open fun previousPagerSlide(): Boolean {
        return false
    }

    open fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {

    }

    open fun requestFocus() {

    }

}
