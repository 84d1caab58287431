/*
 * Asks the adapter's project-search paging callback for more results when the block's page is
 * below its last page. Blocks of type projects_related_solid_list are skipped.
 */
package com.dorrovel.view.adapters.recycler

import android.util.Log
import com.dorrovel.model.entites.block.BlockEntity

internal class SearchResultRelatedProjectsPagination(
    private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder,
    private val block: BlockEntity?
) : () -> Unit {
    override fun invoke() {
        if ((block?.paginationObject?.page
                ?: -1) < (block?.paginationObject?.last_page
                ?: -1)
            && block?.type != "projects_related_solid_list"
        ) {
            Log.d(
                "PAGINATION",
                "PROJECT SEARCH"
            )
            // Sends the current page as it stands, with no +1. Page 2 of 4 sends 2, and a null
            // page sends 0.
            holder.blocksAdapter.paginateSearchProject?.invoke((block?.paginationObject?.page ?: 0))
            Log.d(
                "PAGINATION",
                "paginate search project, page: ${block?.paginationObject?.page}, max: ${block?.paginationObject?.last_page}"
            )
        }
    }
}
