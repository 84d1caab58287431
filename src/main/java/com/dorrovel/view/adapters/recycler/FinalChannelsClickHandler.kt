/*
 * Takes a clicked position in the final channels row and hands only that channel's id to the
 * channel-click callback; a null list yields null.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ChannelEntity

class FinalChannelsClickHandler(
    private val holder: BlocksAdapter.FinalChannelsViewHolder,
    private val channels: ArrayList<ChannelEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onChannelClick?.invoke(channels?.get(it)?.id)
    }
}
