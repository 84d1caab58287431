/*
 * Prepares playback for a slide, then binds it. If the slide has a video, it asks the adapter to
 * load stream info by the video id and attaches an end-of-playback listener to the shared player.
 * Otherwise it stops and rewinds the player and shows the poster. Both paths finish by calling
 * BannerSliderBindSlide for the same position.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View
import com.google.android.exoplayer2.Player
import com.dorrovel.model.entites.BannerEntity

class BannerSliderLoadStream(private val holder: BlocksAdapter.BannerSliderViewHolder, private val slidesList: ArrayList<BannerEntity>?, private val bindSlide: BannerSliderBindSlide) : (Int) -> Unit {
    // One listener for all slides, registered once on the shared player.
    private val endListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    holder.binding.replayButtonImage.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun invoke(itemPosition: Int) {
        // get, unlike getOrNull, needs itemPosition to be within slidesList.
        slidesList?.get(itemPosition)?.video?.let { video ->
            holder.blocksAdapter.loadStreamInfo?.invoke(video.id)
            holder.blocksAdapter.videoPlayer?.let { player ->
                player.removeListener(endListener)
                player.addListener(endListener)
            }
        } ?: run {
            // No video or no player: stop playback and show the poster instead
            holder.blocksAdapter.videoPlayer?.apply {
                playWhenReady = false
                stop()
                seekTo(0)
            }

            holder.binding.bannerPosterImage.visibility = View.VISIBLE
            holder.binding.backgroundPlayer.visibility = View.GONE
            holder.binding.volumeButtonImage.visibility = View.GONE
            holder.binding.replayButtonImage.visibility = View.GONE
        }
        // Binding runs on both paths, after the stream request.
        bindSlide.invoke(itemPosition)
    }
}
