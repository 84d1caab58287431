/*
 * Forwards a see-all click and its channel id to the blocks adapter's onSeeAllItemClick callback,
 * and does nothing if none is set.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.block.BlockEntity

internal class AlbumsViewHolderSeeAllHandler(
    private val holder: BlocksAdapter.AlbumsViewHolder,
    private val block: BlockEntity,
) : Function1<String, Unit> {
    override fun invoke(channelId: String) {
        holder.blocksAdapter.onSeeAllItemClick?.invoke(channelId)
    }
}
