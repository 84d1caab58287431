/*
 * Maps a clicked actor index to that actor and passes it to the blocks adapter's actor-click
 * callback; a null list passes null.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ActorEntity

class ActorClickHandler(
    private val holder: BlocksAdapter.SearchActorsViewHolder,
    private val actors: List<ActorEntity>?
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.blocksAdapter.onActorClick?.invoke(actors?.get(index))
    }
}
