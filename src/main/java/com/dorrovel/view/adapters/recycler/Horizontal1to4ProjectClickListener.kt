/*
 * Adapts OnProjectItemClickListener to the blocks adapter's project-click callback for 1-to-4 item
 * blocks.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.listeners.OnProjectItemClickListener
import com.dorrovel.model.entites.ProjectEntity

class Horizontal1to4ProjectClickListener(
    private val holder: BlocksAdapter.Horizontal1to4ItemBlockHolder
) : OnProjectItemClickListener {
    override fun onProjectItemClicked(projectEntity: ProjectEntity?) {
        // Null projects stop here, whereas ProgramClickHandler forwards whatever get returns, null
        // included.
        if (projectEntity != null) {
            holder.blocksAdapter.onProjectClick?.invoke(projectEntity)
        }
    }
}
