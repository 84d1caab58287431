/*
 * Toggles the sound of the blocks adapter's video player from the banner slide's volume button. It
 * swaps the button image between the mute and volume-up icons to show the new state, and does
 * nothing when there is no player.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View
import androidx.core.content.ContextCompat
import com.dorrovel.R
import com.dorrovel.databinding.ItemBlockBannerSliderBinding

internal class BannerSliderVolumeClickListener(
    private val binding: ItemBlockBannerSliderBinding,
    private val handler: BannerSliderBindSlide,
    private val itemPosition: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.holder.blocksAdapter.videoPlayer?.let {
            // Any volume above zero is set to 0, and a volume of zero is set to full volume 1.
            if (it.volume > 0) {  // unmuted
                binding.volumeButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        handler.holder.blocksAdapter.context,
                        R.drawable.ic_volume_mute
                    )
                )
                it.volume = 0f
            } else {
                it.volume = 1f
                binding.volumeButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        handler.holder.blocksAdapter.context,
                        R.drawable.ic_volume_up
                    )
                )
            }
        }
    }
}
