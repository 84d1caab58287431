/*
 * Forwards a focus change at position i to the blocks adapter's onItemFocused callback with the
 * program at that index.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.ProjectEntity

internal class AlbumsViewHolderItemFocusHandler(
    private val holder: BlocksAdapter.AlbumsViewHolder,
    private val programs: ArrayList<ProjectEntity>?,
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        // It passes null when programs is null. An index outside the list throws from get.
        holder.blocksAdapter.onItemFocused?.invoke(programs?.get(i))
    }
}
