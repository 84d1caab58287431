/*
 * Single callback signalling that a video has finished playing.
 */
package com.dorrovel.view.adapters.pager

interface VideoDoneListener {
    fun onVideoFinished()
}
