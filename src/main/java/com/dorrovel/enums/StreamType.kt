/*
 * Three playback kinds that SimpleExoPlayer.streamType picks from: live, DVR and on demand.
 */
package com.dorrovel.enums

enum class StreamType { LIVE, DVR, VOD }
