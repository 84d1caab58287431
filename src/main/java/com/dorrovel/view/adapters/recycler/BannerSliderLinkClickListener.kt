/*
 * Routes a tap on a banner slide to the blocks adapter callback that matches its link. It tests
 * the link for keywords in a fixed order and takes the last path segment as the id. The first
 * match wins, so a link containing both channel and title goes to the channel branch. Links that
 * match nothing are only logged.
 */
package com.dorrovel.view.adapters.recycler

import android.util.Log
import android.view.View
import com.dorrovel.R
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ProjectEntity

internal class BannerSliderLinkClickListener(
    private val slideLink: String,
    private val handler: BannerSliderBindSlide,
    private val itemPosition: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.d("TAG_DEV", "SlideLink: ${slideLink}")
        when {
            slideLink.contains("channel") -> {
                if (slideLink.contains("genre")) {
                    // The id is the last path segment cut before the query. For example, a link
                    // ending in channel/abc?genre=news gives the id abc and the genre news.
                    val channelId = slideLink.split("/").last().split("?").first()
                    val genre = slideLink.split("?genre=").last()
                    // The genre callback gets a project query URL built from the api_base_url
                    // string resource plus the channel id.
                    handler.holder.blocksAdapter.onGenreClick?.invoke(
                        handler.holder.blocksAdapter.context.getString(R.string.api_base_url) + "project?channel=${channelId}",
                        genre
                    )
                } else {
                    // Without a genre, the whole last segment is passed as the channel id,
                    // including any query.
                    handler.holder.blocksAdapter.onChannelClick?.invoke(slideLink.split("/").last())
                }
            }
            slideLink.contains("title") -> {
                // The last segment is passed as the only constructor argument of a new
                // ProjectEntity.
                handler.holder.blocksAdapter.onProjectClick?.invoke(
                    ProjectEntity(slideLink.split("/").last())
                )
            }

            slideLink.contains("programs") -> {
                handler.holder.blocksAdapter.onProgramsClick?.invoke()
            }
            slideLink.contains("episode") -> {
                handler.holder.blocksAdapter.onVideoClick?.invoke(
                    ProjectEntity(slideLink.split("/").last())
                )
            }
            slideLink.contains("live") -> {
                handler.holder.blocksAdapter.onLiveClick?.invoke(
                    ChannelEntity(slideLink.split("/").last())
                )
            }
            else -> Log.e("TAG_DEV", "Unknown link type")
        }
    }
}
