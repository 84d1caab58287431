/*
 * Applies favourite changes from the event bus to the projects row. It sets the flag on each
 * project of the holder's block whose id matches, then redraws those cells.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent

internal class SearchResultProjectsFavouriteChange(
    private val holder: BlocksAdapter.SearchResultProjectsViewHolder
) : (EventModel) -> Unit {
    override fun invoke(event: EventModel) {
        if (event is FavouritesChangedEvent) {
            // With no position (-1), getOrNull yields null and the event is dropped.
            holder.blocksAdapter.blocks?.getOrNull(holder.adapterPosition)
                ?.items?.forEachIndexed { i, projectEntity ->
                    if (projectEntity.id == event.projectId) {
                        projectEntity.favorite = event.isFavForNow
                        holder.blocksAdapter.horizontalProgramsAdapter.notifyItemChanged(i)
                    }
                }
        }
    }
}
