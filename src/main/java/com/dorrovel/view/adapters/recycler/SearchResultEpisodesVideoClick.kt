package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class SearchResultEpisodesVideoClick(
    private val holder: BlocksAdapter.SearchResultEpisodesViewHolder,
    private val items: ArrayList<ProjectEntity>?
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // A null items list forwards null; nothing happens while onVideoClick is unset.
        holder.blocksAdapter.onVideoClick?.invoke(items?.get(clickedPosition))
    }
}
