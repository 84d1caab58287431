/*
 * Keeps the related-projects row in step with favourite changes from the event bus. Every project
 * in the holder's block whose id matches gets the new flag and its cell is redrawn.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent

internal class SearchResultRelatedProjectsFavouriteChange(
    private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder
) : (EventModel) -> Unit {
    override fun invoke(event: EventModel) {
        if (event is FavouritesChangedEvent) {
            // An unbound holder has position -1, so getOrNull returns null and nothing changes.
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
