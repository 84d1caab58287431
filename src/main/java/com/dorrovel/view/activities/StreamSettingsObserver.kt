/*
 * Reacts to new stream settings for the player activity: it records the media id, fills the title
 * from the matching episode and, for audio items, the podcast info block, then chooses how to
 * play. With no HLS URL it hands the id to openYoutube and closes the activity. When DRM data is
 * present it plays the DASH URL with that data; otherwise it plays the HLS URL.
 */
package com.dorrovel.view.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import com.dorrovel.R
import com.dorrovel.model.entites.StreamSettings
import com.dorrovel.utils.extensions.openYoutube
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.viewmodel.VideoPlayerViewModel

internal class StreamSettingsObserver(private val model: VideoPlayerViewModel,
                                      private val activity: VideoPlayerActivity) : Observer<StreamSettings> {
    override fun onChanged(settings: StreamSettings) {
        activity.kwikMotionLink = settings.mediaId
        val streamUrlDash = settings.protocols?.dash
        val streamUrlHls = settings.protocols?.hls
        val drm = settings.drm
        // Looks up the episode by source_id in the list the view model already holds; if that list
        // is null or has no match, the title and podcast block are left untouched.
        val selectedProject = model.episodes.value?.firstOrNull { settings.mediaId == it.source_id }
        selectedProject?.let { project ->
            activity.findViewById<TextView>(R.id.playerControlsTitle).text = project.title
            if (project.mediaType == "audio") {
                activity.findViewById<LinearLayoutCompat>(R.id.podcastInfoBlock).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.podcastEpisodeTitle).text = activity.getString(R.string.episode_title_and_number, project.title, project.episodeNumber)
                activity.findViewById<TextView>(R.id.podcastProjectTitle).text = project.programTitle
                GlideApp.with(activity).load(project.image_internal ?: project.image).into(activity.findViewById<ImageView>(R.id.podcastProjectImage))
            } else
                activity.findViewById<LinearLayoutCompat>(R.id.podcastInfoBlock).visibility = View.GONE
        }
        when {
            // The HLS check runs first, so a blank HLS URL leads to openYoutube even when DASH and
            // DRM data are present.
            streamUrlHls.isNullOrBlank() -> {
                activity.openYoutube(settings.mediaId)
                activity.finish()
            }
            // The DASH URL goes to startToPlay as it is, so it may still be null here.
            drm != null -> activity.startToPlay(streamUrlDash, drm)
            else -> activity.startToPlay(streamUrlHls)
        }
    }
}
