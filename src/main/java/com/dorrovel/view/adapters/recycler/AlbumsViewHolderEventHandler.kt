/*
 * Reacts to events sent to an albums view holder. On a FavouritesChangedEvent it updates the
 * favourite flag of each matching project in the block at the holder's current position and
 * refreshes that row of the holder's adapter. It ignores every other event.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent

internal class AlbumsViewHolderEventHandler(
    private val holder: BlocksAdapter.AlbumsViewHolder,
) : Function1<EventModel, Unit> {
    override fun invoke(event: EventModel) {
        when(event) {
            is FavouritesChangedEvent -> {
                // If the block list is null or the position is outside it, this gives null and the
                // event is dropped.
                val currentModel = holder.blocksAdapter.blocks.orEmpty().getOrNull(holder.adapterPosition)
                currentModel?.projects?.forEachIndexed { index, project ->
                    if (project.id == event.projectId) {
                        project.favorite = event.isFavForNow
                        // The project's index in the block is used as the row position in the
                        // holder's adapter.
                        holder.adapter.notifyItemChanged(index)
                    }
                }
            }
            else -> {}
        }
    }
}
