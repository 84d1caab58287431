/*
 * Forwards a continue click with the project at the position and its continueEntity. Either is
 * null when the list or position is missing, and the second is also null when the project has no
 * continueEntity.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class ContinueWatchingVideoContinueClick(private val holder: BlocksAdapter.ContinueWatchingViewHolder, private val videos: ArrayList<ProjectEntity>?) : (Int) -> Unit {
    override fun invoke(itemPosition: Int) {
        holder.blocksAdapter.onVideoContinueClick?.invoke(videos?.getOrNull(itemPosition), videos?.getOrNull(itemPosition)?.continueEntity)
    }
}
