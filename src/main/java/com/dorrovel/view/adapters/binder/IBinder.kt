/*
 * Declares paired calls for binding and unbinding a view.
 */
package com.dorrovel.view.adapters.binder

interface IBinder {
    fun bindView()
    fun unbindView()
}
