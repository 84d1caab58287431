/*
 * Immutable, Java-serializable record of one episode's playback state, holding its season,
 * episode, video source and the continue_time and duration integers.
 */
package com.dorrovel.model.entites

import java.io.Serializable

data class WatchEntity(
    val continue_time: Int,
    val duration: Int,
    val embed: String,
    val episode: Int,
    val episode_name: String,
    val id: String,
    val kwikmotion_link: String,
    val season: Int,
    val video: String
) :Serializable
