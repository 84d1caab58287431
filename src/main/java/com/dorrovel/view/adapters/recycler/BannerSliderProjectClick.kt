/*
 * Forwards a slide click to the adapter's onProjectClick with that slide's program, passing null
 * when the list, position or program is missing.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.model.entites.BannerEntity

class BannerSliderProjectClick(private val holder: BlocksAdapter.BannerSliderViewHolder, private val slidesList: ArrayList<BannerEntity>?) : (Int) -> Unit {
    override fun invoke(itemPosition: Int) {
        holder.blocksAdapter.onProjectClick?.invoke(slidesList?.getOrNull(itemPosition)?.program)
    }
}
