package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class SearchResultProjectsProjectClick(
    private val holder: BlocksAdapter.SearchResultProjectsViewHolder,
    private val items: ArrayList<ProjectEntity>?
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        // A null items list forwards null to onProjectClick; a position past the end throws.
        holder.blocksAdapter.onProjectClick?.invoke(items?.get(clickedPosition))
    }
}
