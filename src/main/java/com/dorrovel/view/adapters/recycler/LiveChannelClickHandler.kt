/*
 * Maps a clicked position in the live channels row to its channel and hands it to the live-click
 * callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ChannelEntity

class LiveChannelClickHandler(
    private val holder: BlocksAdapter.LiveChannelsViewHolder,
    private val channels: ArrayList<ChannelEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onLiveClick?.invoke(channels?.get(it))
    }
}
