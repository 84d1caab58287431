/*
 * Forwards the focused live channel, possibly null, unchanged to the blocks adapter's
 * channel-focus callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ChannelEntity

class LiveChannelFocusHandler(
    private val holder: BlocksAdapter.LiveChannelsViewHolder
) : (ChannelEntity?) -> Unit {
    override fun invoke(item: ChannelEntity?) {
        holder.blocksAdapter.onChannelFocused?.invoke(item)
    }
}
