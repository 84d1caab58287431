/*
 * Carries the playback settings read from JSON. Given a playback position, it decides whether to
 * show the skip-intro and next-episode controls.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StreamSettings(var protocols: StreamEntity?,
                         var mediaId: String?,
                         @SerializedName("resolutions")
                         var resolutions: ArrayList<Resolution>?,
                         @SerializedName("intro_start")
                         var introStart: Int?,
                         @SerializedName("intro_length")
                         var introLength: Int?,
                         var isSkipButtonHasShown: Boolean = false,
                         @SerializedName("next_episode")
                         var nextEpisode: Int?,
                         @SerializedName("vtts")
                         var vtts: List<VttEntity> = listOf(),
                         var drm: DRMEntity?) {

    fun needToShowNextButtonByTimePosition(currentPosition: Int, totalDuration: Int): Boolean {
        return if (nextEpisode != 0) {
            // The position is scaled by 1000, and the nextEpisode offset counts back from the
            // total. For example, with total 600000 and nextEpisode 30, the check is true from
            // position 570.
            currentPosition * 1000 >= Math.abs(totalDuration - (nextEpisode ?: Int.MAX_VALUE) * 1000)
        } else {
            false
        }
    }

    fun getTextForCountDown(animationStartedTime: Long): String {
        return if (nextEpisode != 0) {
            // Gives the seconds left in a 10-second countdown from the start time in milliseconds.
            // Started 3 s ago gives 7, and the result never drops below 0.
            val diff = animationStartedTime / 1000 + 10 - (Date().time / 1000)
            if (diff < 0) "0" else diff.toString()
        } else {
            ""
        }
    }

    fun needToShowSkipButtonByTimePosition(currentPosition: Int): Boolean {

        if (isSkipButtonHasShown) {
            return false
        }

        val start = introStart ?: 0
        val end = start + (introLength ?: 0)

        // Passing the intro end sets the flag, so later calls return false even after seeking
        // back.
        if (currentPosition > end) {
            isSkipButtonHasShown = true
        }

        // The check start != end hides the button when the intro length is 0 or null.
        return start <= currentPosition && end >= currentPosition && start != end
    }
}
