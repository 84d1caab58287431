/*
 * Callback contract for reporting that video playback has paused or resumed.
 */
package com.dorrovel.view.adapters.pager

interface BlocksAdapterMediaListener {
    fun onVideoPaused()
    fun onVideoResumed()
}
