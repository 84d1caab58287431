package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class SearchResultRelatedProjectsProjectClick(
    private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder,
    private val items: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // A null list passes null to onProjectClick; a position outside the list throws
        // IndexOutOfBoundsException.
        holder.blocksAdapter.onProjectClick?.invoke(items?.get(clickedPosition))
    }
}
