/*
 * Handles the favourite button on a banner slide. It reports the program to the blocks adapter's
 * onFavoriteClick callback, flips the favourite state in the handler's slide list and redraws the
 * button icon to match.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View
import com.dorrovel.databinding.ItemBlockBannerSliderBinding
import com.dorrovel.model.entites.ProjectEntity

internal class BannerSliderFavoriteClickListener(
    private val currentProgram: ProjectEntity,
    private val binding: ItemBlockBannerSliderBinding,
    private val handler: BannerSliderBindSlide,
    private val itemPosition: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.holder.blocksAdapter.onFavoriteClick?.invoke(currentProgram)
        // A null favourite counts as not favourite and becomes true. Otherwise the value is
        // inverted.
        val isFavorite = currentProgram.favorite?.let {
            return@let it != true
        } ?: true
        // This writes to the slide entry at itemPosition and is skipped if the list is null or the
        // position is out of range.
        handler.slidesList?.getOrNull(itemPosition)?.program?.favorite = isFavorite
        handler.holder.toggleFavoriteButton(
            isFavorite,
            handler.holder.binding.slideFavoriteBtnIcon
        )
    }
}
