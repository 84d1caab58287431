/*
 * Forwards a click at a position in a vertical slider row to the adapter's project callback, with
 * the project at that position.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class VerticalSliderProjectClickHandler(
    private val holder: BlocksAdapter.VerticalSliderViewHolder,
    private val programs: ArrayList<ProjectEntity>?,
    private val blocksAdapter: BlocksAdapter
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // A null list passes null to the callback, and nothing runs if no project callback is set.
        blocksAdapter.onProjectClick?.invoke(programs?.get(position))
    }
}
