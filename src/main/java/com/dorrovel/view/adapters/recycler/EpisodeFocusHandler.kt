/*
 * Turns a focused position in the latest-episodes row into its project and reports it to the
 * blocks adapter's episode-focus callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class EpisodeFocusHandler(
    private val holder: BlocksAdapter.LatestEpisodesViewHolder,
    private val videos: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onEpisodeFocused?.invoke(videos?.get(it))
    }
}
