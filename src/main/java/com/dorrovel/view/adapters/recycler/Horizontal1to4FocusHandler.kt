/*
 * Passes the focused project, possibly null, straight to the blocks adapter's item-focus callback,
 * which ProgramFocusHandler also feeds.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class Horizontal1to4FocusHandler(
    private val holder: BlocksAdapter.Horizontal1to4ItemBlockHolder
) : (ProjectEntity?) -> Unit {
    override fun invoke(item: ProjectEntity?) {
        holder.blocksAdapter.onItemFocused?.invoke(item)
    }
}
