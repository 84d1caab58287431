/*
 * Turns a clicked position in the projects row into its project entity for the adapter's
 * project-click callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class SearchResultProjectsProjectClick(
    private val holder: BlocksAdapter.SearchResultProjectsViewHolder,
    private val items: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // Null items send null, and an out-of-range position throws.
        holder.blocksAdapter.onProjectClick?.invoke(items?.get(clickedPosition))
    }
}
