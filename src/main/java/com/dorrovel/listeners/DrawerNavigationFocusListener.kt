/*
 * Callback told whether drawer navigation gained or lost focus.
 */
package com.dorrovel.listeners

interface DrawerNavigationFocusListener {
    fun onDrawerNavigationFocusChanged(hasFocus: Boolean)
}
