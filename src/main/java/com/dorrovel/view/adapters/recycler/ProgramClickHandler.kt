/*
 * Maps a clicked position in a horizontal slider to its project and passes it to the project-click
 * callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class ProgramClickHandler(
    private val holder: BlocksAdapter.HorizontalSliderViewHolder,
    private val programs: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onProjectClick?.invoke(programs?.get(it))
    }
}
