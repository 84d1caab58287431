package com.dorrovel.view.adapters.recycler

import android.util.Log
import com.dorrovel.model.entites.block.BlockEntity

internal class SearchResultProjectsPagination(
    private val holder: BlocksAdapter.SearchResultProjectsViewHolder,
    private val block: BlockEntity?
) : () -> Unit {
    override fun invoke() {
        // A missing page and last_page both fall to -1, and -1 < -1 never pages. A null page with
        // last_page 3 still pages, sending 1.
        if ((block?.paginationObject?.page
                ?: -1) < (block?.paginationObject?.last_page
                ?: -1)
            && block?.type != "projects_related_solid_list"
        ) {
            Log.d(
                "PAGINATION",
                "PROJECT SEARCH"
            )
            // Requests the page after the block's current one. The screen advances the block's
            // page when that page arrives.
            holder.blocksAdapter.paginateSearchProject?.invoke((block?.paginationObject?.page ?: 0) + 1)
            Log.d(
                "PAGINATION",
                "paginate search project, page: ${block?.paginationObject?.page ?: 0}, max: ${block?.paginationObject?.last_page}"
            )
        }
    }
}
