/*
 * Maps a focused position in a horizontal slider to its project and passes it to the item-focus
 * callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class ProgramFocusHandler(
    private val holder: BlocksAdapter.HorizontalSliderViewHolder,
    private val programs: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onItemFocused?.invoke(programs?.get(it))
    }
}
