/*
 * Forwards the see-all string it receives unchanged to the blocks adapter's see-all callback,
 * doing nothing when that callback is unset.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.block.BlockEntity

class SeeAllClickHandler(
    private val holder: BlocksAdapter.HorizontalSliderViewHolder,
    private val block: BlockEntity
) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.blocksAdapter.onSeeAllItemClick?.invoke(it)
    }
}
