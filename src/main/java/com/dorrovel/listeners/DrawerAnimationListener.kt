/*
 * Callbacks for the start and end of a drawer animation, with its direction.
 */
package com.dorrovel.listeners

interface DrawerAnimationListener {
    fun onAnimationStarted(isDrawerOpening: Boolean)
    fun onAnimationFinished(wasDrawerOpened: Boolean)
}
