/*
 * Asks the adapter's episode-search paging callback for the next page when the block's current
 * page is below its last page. Blocks of type projects_related_solid_list are skipped. The holder
 * is used only to reach the adapter.
 */
package com.dorrovel.view.adapters.recycler

import android.util.Log
import com.dorrovel.model.entites.block.BlockEntity

internal class SearchResultEpisodesPagination(
    private val holder: BlocksAdapter.SearchResultEpisodesViewHolder,
    private val block: BlockEntity?
) : () -> Unit {
    override fun invoke() {
        // For example, page 2 of 5 passes and requests page 3, while page 5 of 5 stops.
        if ((block?.paginationObject?.page
                ?: -1) < (block?.paginationObject?.last_page
                ?: -1)
            && block?.type != "projects_related_solid_list"
        ) {
            Log.d(
                "PAGINATION",
                "EPISODES SEARCH"
            )
            // Requests the page after the block's current one. The screen advances the block's
            // page when that page arrives.
            holder.blocksAdapter.paginateSearchEpisode?.invoke((block?.paginationObject?.page ?: 0) + 1)
            Log.d(
                "PAGINATION",
                "paginate search episodes, page: ${block?.paginationObject?.page ?: 0}, max: ${block?.paginationObject?.last_page}"
            )
        }
    }
}
