/*
 * Forwards a see-all click from a vertical slider row to the adapter's see-all callback with its
 * string value.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.block.BlockEntity

internal class VerticalSliderSeeAllHandler(
    private val holder: BlocksAdapter.VerticalSliderViewHolder,
    private val block: BlockEntity?,
    private val blocksAdapter: BlocksAdapter
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Nothing runs if the adapter has no see-all callback set.
        blocksAdapter.onSeeAllItemClick?.invoke(value)
    }
}
