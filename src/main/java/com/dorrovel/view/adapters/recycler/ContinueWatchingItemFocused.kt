/*
 * Reports focus on a continue-watching item by passing the project at that position, or null for a
 * null list or out-of-range position, to onItemFocused.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

class ContinueWatchingItemFocused(private val holder: BlocksAdapter.ContinueWatchingViewHolder, private val videos: ArrayList<ProjectEntity>?) : (Int) -> Unit {
    override fun invoke(itemPosition: Int) {
        holder.blocksAdapter.onItemFocused?.invoke(videos?.getOrNull(itemPosition))
    }
}
