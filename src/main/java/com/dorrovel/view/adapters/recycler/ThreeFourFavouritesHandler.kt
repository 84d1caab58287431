package com.dorrovel.view.adapters.recycler

import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent

/** Updates the favourite flag of the matching project in the holder's row and refreshes that item. */
internal class ThreeFourFavouritesHandler(
    private val holder: BlocksAdapter.ThreeFourViewHolder,
    private val blocksAdapter: BlocksAdapter
) : (
    EventModel
) -> Unit {

    override fun invoke(model: EventModel) {
        if (model is FavouritesChangedEvent)
            // adapterPosition is -1 (NO_POSITION) while layout is pending; getOrNull then turns
            // the whole update into a no-op.
            blocksAdapter.blocks?.getOrNull(holder.adapterPosition)?.projects?.forEachIndexed { index, entity ->
                if (entity.id == model.projectId) {
                    entity.favorite = model.isFavForNow
                    // The project's index doubles as the inner adapter position.
                    holder.adapter.notifyItemChanged(index)
                }
            }
    }

}
