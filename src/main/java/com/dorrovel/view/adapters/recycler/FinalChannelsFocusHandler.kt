/*
 * Reports the channel focused at a position in the final channels row to the channel-focus
 * callback, which LiveChannelFocusHandler also feeds.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ChannelEntity

class FinalChannelsFocusHandler(
    private val holder: BlocksAdapter.FinalChannelsViewHolder,
    private val channels: ArrayList<ChannelEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onChannelFocused?.invoke(channels?.get(it))
    }
}
