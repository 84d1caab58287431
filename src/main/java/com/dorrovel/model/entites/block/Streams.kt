package com.dorrovel.model.entites.block

// The URLs for the HLS, MPD and Smooth streams
data class Streams(
    val hls: String,
    val mpd: String,
    val smooth: String
)
