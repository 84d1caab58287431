/*
 * Maps a clicked position in the episodes row to its project entity for the adapter's video-click
 * callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class SearchResultEpisodesVideoClick(
    private val holder: BlocksAdapter.SearchResultEpisodesViewHolder,
    private val items: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // Null items send null, and an index out of range throws.
        holder.blocksAdapter.onVideoClick?.invoke(items?.get(clickedPosition))
    }
}
