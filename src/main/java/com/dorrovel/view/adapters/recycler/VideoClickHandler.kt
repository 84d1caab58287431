/*
 * Maps a clicked position in the latest-episodes row to its project and passes it to the
 * video-click callback.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class VideoClickHandler(
    private val holder: BlocksAdapter.LatestEpisodesViewHolder,
    private val videos: ArrayList<ProjectEntity>?
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.blocksAdapter.onVideoClick?.invoke(videos?.get(it))
    }
}
