package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class SearchResultEpisodeVideoClick(
    private val holder: BlocksAdapter.SearchResultEpisodeViewHolder,
    private val videos: ArrayList<ProjectEntity>?
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // A null list passes null to onVideoClick; a position outside the list throws
        // IndexOutOfBoundsException.
        holder.blocksAdapter.onVideoClick?.invoke(videos?.get(clickedPosition))
    }
}
