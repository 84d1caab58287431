/*
 * Trailer playback control callbacks: volume and replay buttons, their handlers, and showing
 * retry.
 */
package com.dorrovel.view.adapters.pager

interface VideoActionListener {
    fun handleVideoVolumeAndReplyBtn(isMuted: Boolean = true, hideButtons: Boolean = true)
    fun handleButtonsActions(handleTrailerVolumeBtn: ()-> Unit, handleTrailerReplayBtn: ()-> Unit)
    fun showTrailerRetry()
}
