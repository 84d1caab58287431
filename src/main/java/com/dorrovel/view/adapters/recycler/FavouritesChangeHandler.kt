/*
 * Reacts to event-bus models by syncing favourite flags in the slider block that this holder
 * currently shows.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent

class FavouritesChangeHandler(
    private val holder: BlocksAdapter.HorizontalSliderViewHolder
) : (EventModel) -> Unit {
    override fun invoke(model: EventModel) {
        // Other event types fall through untouched, and an unbound holder's adapterPosition of -1
        // makes getOrNull return null, so no block is changed.
        if (model is FavouritesChangedEvent) {
            // Update the favourite flag of the matching project in this holder's block and refresh it
            holder.blocksAdapter.blocks?.getOrNull(holder.adapterPosition)?.projects?.forEachIndexed { index, projectEntity ->
                if (projectEntity.id == model.projectId) {
                    projectEntity.favorite = model.isFavForNow
                    // The index is the project's place in the block, so the inner adapter must
                    // list projects in the same order; every project with a matching id is
                    // refreshed.
                    holder.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
