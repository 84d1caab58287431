/*
 * Reports a tap on the banner slide's project area to the blocks adapter's onProjectClick callback
 * with the slide's program, and does nothing if no callback is set.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View
import com.dorrovel.databinding.ItemBlockBannerSliderBinding
import com.dorrovel.model.entites.ProjectEntity

internal class BannerSliderProjectClickListener(
    private val currentProgram: ProjectEntity,
    private val binding: ItemBlockBannerSliderBinding,
    private val handler: BannerSliderBindSlide,
    private val itemPosition: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.holder.blocksAdapter.onProjectClick?.invoke(currentProgram)
    }
}
