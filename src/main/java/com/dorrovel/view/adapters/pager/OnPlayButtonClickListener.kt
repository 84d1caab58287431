/*
 * Callback asking for a video by id; the second flag defaults to null.
 */
package com.dorrovel.view.adapters.pager

interface OnPlayButtonClickListener {
    fun getVideoByID(id: String, isVideoFromSultan: Boolean? = null)
}
