/*
 * Groups one string per streaming format: HLS, MPD and Smooth Streaming.
 */
package com.dorrovel.model.entites.info

data class Streams(
    val hls: String,
    val mpd: String,
    val smooth: String
)
