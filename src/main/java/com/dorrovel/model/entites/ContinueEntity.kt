/*
 * Serializable resume-playback record; Gson names map JSON keys such as video, seconds and
 * season_id onto these property names.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only videoId and seasonId are declared non-nullable.
 */
data class ContinueEntity(
    @SerializedName("video")
    val videoId: String,
    @SerializedName("percent")
    val percent: Int? = 0,
    @SerializedName("seconds")
    val secondsFrom: Long? = 0,
    @SerializedName("episode_number")
    val episodeNumber: String?,
    @SerializedName("duration")
    val duration: Long? = 0,
    @SerializedName("cover")
    var cover: String? = null,
    @SerializedName("season_id")
    var seasonId: String,
    @SerializedName("season_number")
    var seasonNumber: String?
) : Serializable
