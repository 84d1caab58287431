/*
 * A single shared focus listener whose handler does nothing when focus changes.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View

internal object SearchResultRelatedProjectsFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {}
}
