/*
 * Binds one banner slide for a position in a reused slider holder. It first installs the adapter's
 * pushStreamInfo callback, which switches the holder between the poster and the background player.
 * It then wires the volume and replay buttons and sets the header visibility. Finally it picks one
 * of three button layouts: a custom link, a program, or nothing. The stream callback and
 * videoPlayer live on the shared adapter, so each bind overwrites what an earlier slide set.
 * Because the same views are reused, each layout resets the buttons, release date and divider, so
 * values from a previous slide don't carry over.
 */
package com.dorrovel.view.adapters.recycler

import android.view.View
import com.dorrovel.R
import com.dorrovel.model.entites.BannerEntity
import com.dorrovel.model.entites.BannerType
import com.dorrovel.model.entites.StreamSettings

/**
 * Runs as a position callback. If slidesList is null, bannerEntity is null, so the title header
 * shows, the link branch is skipped and the no-program branch hides every button.
 */
class BannerSliderBindSlide(val holder: BlocksAdapter.BannerSliderViewHolder, val slidesList: ArrayList<BannerEntity>?) : (Int) -> Unit {
    override fun invoke(itemPosition: Int) {
        with(holder.blocksAdapter) {
            // Plain assignment, so only the most recently bound slide's holder reacts to stream
            // settings pushed later.
            pushStreamInfo = object : (StreamSettings?) -> Unit {
                override fun invoke(streamSettings: StreamSettings?) {
                    if (streamSettings != null) {
                        // With DRM data the DASH address is played with that DRM; otherwise the
                        // HLS address is played without it.
                        if (streamSettings.drm != null) {
                            holder.startToPlay(streamSettings.protocols?.dash, streamSettings.drm)
                        } else {
                            holder.startToPlay(streamSettings.protocols?.hls)
                        }

                        holder.binding.bannerPosterImage.visibility = View.GONE
                        holder.binding.backgroundPlayer.visibility = View.VISIBLE
                        holder.binding.volumeButtonImage.visibility = View.VISIBLE
                    } else {
                        holder.binding.bannerPosterImage.visibility = View.VISIBLE
                        holder.binding.backgroundPlayer.visibility = View.GONE
                        holder.binding.volumeButtonImage.visibility = View.GONE
                    }
                }
            }
        }

        val binding = holder.binding
        val bannerEntity = slidesList?.getOrNull(itemPosition)
        binding.volumeButtonImage.setOnClickListener(BannerSliderVolumeClickListener(binding, this, itemPosition))
        binding.replayButtonImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Rewinds the shared player. The replay button stays hidden until
                // BannerSliderLoadStream's end listener shows it again.
                holder.blocksAdapter.videoPlayer?.seekTo(0)
                holder.binding.replayButtonImage.visibility = View.GONE
            }
        })

        // The text title is a fallback, shown only when neither the banner nor its program has a
        // logo.
        binding.titleHeader.visibility = if (bannerEntity?.logo == null && bannerEntity?.program?.logo == null) View.VISIBLE else View.GONE
        // A seasons count of 0 or null hides the label; for example, 3 shows it.
        binding.textViewSeasonsCount.visibility = if (bannerEntity?.program?.seasonsCount != null && bannerEntity.program!!.seasonsCount!! > 0) View.VISIBLE else View.GONE
        binding.descriptionHeader.visibility = if (bannerEntity?.program?.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Only CUSTOM banners with a non-empty link take this branch; a link of "" falls through
        // to the program layout.
        if (bannerEntity?.link != null && !bannerEntity.link.isNullOrEmpty() && bannerEntity.bannerType == BannerType.CUSTOM) {
            binding.slidePlayBtn.visibility = View.VISIBLE
            binding.slideInfoBtn.visibility = View.GONE
            binding.slideFavoriteBtn.visibility = View.GONE
            binding.textViewReleaseDate.text = ""
            binding.imageViewDividerSeasons.visibility = View.GONE

            // The link is non-null here because the condition above checked it.
            binding.slidePlayBtn.setOnClickListener(BannerSliderLinkClickListener(bannerEntity.link!!, this, itemPosition))
        } else {
            bannerEntity?.program?.let { program ->
                binding.slidePlayBtn.visibility = if ((program.episodesCount ?: 0) > 0) View.VISIBLE else View.GONE
                binding.slideInfoBtn.visibility = View.VISIBLE
                // Favorite is offered only when a user access token is stored.
                binding.slideFavoriteBtn.visibility = if (holder.blocksAdapter.sharedPreferencesManager.userAccessToken.isNullOrEmpty()) View.GONE else View.VISIBLE

                binding.slidePlayBtn.setOnClickListener(BannerSliderPlayClickListener(program, binding, this, itemPosition))
                binding.slideInfoBtn.setOnClickListener(BannerSliderProjectClickListener(program, binding, this, itemPosition))
                binding.slideFavoriteBtn.setOnClickListener(BannerSliderFavoriteClickListener(program, binding, this, itemPosition))

                program.seasonsCount?.let { seasonsCount ->
                    binding.textViewSeasonsCount.text = holder.blocksAdapter.context.getString(R.string.season_count, seasonsCount.toString())
                }
                // A blank publish date falls back to releaseDateString; for example, "  " picks
                // releaseDateString.
                val releaseDate = if (program.releaseDateStringFromPublish.isNullOrBlank()) {
                    program.releaseDateString
                } else {
                    program.releaseDateStringFromPublish
                }

                binding.textViewReleaseDate.text = releaseDate
                // The divider sits between the seasons count and the date, so it needs both: with
                // 2 seasons and a blank date it is hidden.
                binding.imageViewDividerSeasons.visibility = if ((program.seasonsCount ?: 0) > 0 && !releaseDate.isNullOrBlank()) View.VISIBLE else View.GONE
                holder.toggleFavoriteButton(program.favorite, holder.binding.slideFavoriteBtnIcon)
            } ?: run {
                // Without a program no button acts, and no earlier program's date stays.
                binding.slidePlayBtn.visibility = View.GONE
                binding.slideInfoBtn.visibility = View.GONE
                binding.slideFavoriteBtn.visibility = View.GONE
                binding.textViewReleaseDate.text = ""
                binding.imageViewDividerSeasons.visibility = View.GONE
            }
        }
        // executePendingBindings applies the data-binding expressions for the new slide at once,
        // before the view is drawn.
        binding.slide = bannerEntity
        binding.executePendingBindings()
    }
}
