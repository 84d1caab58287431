/*
 * Binding adapters that fill TextViews from block and project entities: a block's actor names, an
 * episode's heading, and a continue-watching entry's position against its total duration. Each one
 * reads its entity directly and writes text or visibility, with no shared state.
 */
package com.dorrovel.view.adapters.binder

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.dorrovel.R
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.BlockEntity

/**
 * Shows "title: name, name" for a block with actors, and hides the view when there are none or any
 * step throws.
 */
@BindingAdapter("actorsList")
fun TextView.setActorsList(blockWithActors: BlockEntity?) {
    try {
        val actors = blockWithActors?.actors
        if (!actors.isNullOrEmpty()) {
            visibility = View.VISIBLE
            text = "${blockWithActors!!.title}: ${actors.joinToString(", ") { it.fullname }}"
        } else {
            visibility = View.GONE
        }
    } catch (exp: Exception) {
        visibility = View.GONE
    }
}

/**
 * Trailers and promos show their own title. Every other type, including a null episode, formats
 * the episode number into the episode_number string.
 */
@BindingAdapter("episodeTitle")
fun TextView.setEpisodesTitle(episode: ProjectEntity?) {
    text = when(episode?.type) {
        "trailer", "promo" -> episode?.title
        else -> resources.getString(R.string.episode_number, episode?.episodeNumber)
    }
}

@BindingAdapter("setDuration")
fun TextView.setDuration(project: ProjectEntity) {
    // If either value is null, the text is left unchanged.
    if (project.continueEntity?.duration != null && project.continueEntity!!.secondsFrom != null) {
        var seconds = (project.continueEntity!!.duration!! % 60).toString()
        var secondsFrom = (project.continueEntity!!.secondsFrom!! % 60).toString()
        // Total duration is shown as h:mm:ss from one hour up, otherwise as m:ss with unpadded
        // minutes. For example, 3725 seconds gives 1:02:05 and 65 seconds gives 1:05.
        val time =
            if (project.continueEntity!!.duration!! / 3600 >= 1) {
                val hours = (project.continueEntity!!.duration!! / 3600).toString()
                var minutes =
                    ((project.continueEntity!!.duration!! - (project.continueEntity!!.duration!! / 3600) * 3600) / 60).toString()

                if (minutes.length == 1)
                    minutes = "0$minutes"
                if (seconds.length == 1)
                    seconds = "0$seconds"

                "$hours:$minutes:$seconds"
            } else {
                if (seconds.length == 1)
                    seconds = "0$seconds"
                val minutes =
                    (project.continueEntity!!.duration!! / 60).toString()

                "$minutes:$seconds"
            }

        val timeFrom =
            if (project.continueEntity!!.secondsFrom!! / 3600 >= 1) {
                val hours = (project.continueEntity!!.secondsFrom!! / 3600).toString()

                if (secondsFrom.length == 1)
                    secondsFrom = "0$secondsFrom"
                var minutes =
                    ((project.continueEntity!!.secondsFrom!! - (project.continueEntity!!.secondsFrom!! / 3600) * 3600) / 60).toString()
                if (minutes.length == 1)
                    minutes = "0$minutes"

                "$hours:$minutes:$secondsFrom"
            } else {
                if (secondsFrom.length == 1)
                    secondsFrom = "0$secondsFrom"
                val minutes =
                    (project.continueEntity!!.secondsFrom!! / 60).toString()

                "$minutes:$secondsFrom"
            }

        // The watched position comes first, for example 1:05/1:02:05.
        text = "$timeFrom/${time}"
    }
}

@BindingAdapter("episodesCount")
fun TextView.setEpisodesCount(blockHeader: BlockEntity?) {
}
