/*
 * Turns a clicked position in the episode row into its project entity and hands it to the
 * adapter's video-click callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class SearchResultEpisodeVideoClick(
    private val holder: BlocksAdapter.SearchResultEpisodeViewHolder,
    private val videos: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // A null list sends null, and a position past the end throws.
        holder.blocksAdapter.onVideoClick?.invoke(videos?.get(clickedPosition))
    }
}
