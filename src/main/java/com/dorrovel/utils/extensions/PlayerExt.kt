/*
 * Stateless helpers that read ExoPlayer state at call time: they classify the current window as
 * live, DVR or on-demand, detect behind-live-window source errors, find the video renderer index
 * and give the playback position in whole seconds.
 */
package com.dorrovel.utils.extensions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.dorrovel.enums.StreamType

val SimpleExoPlayer.streamType: StreamType get() {
  return when {
    // Non-seekable windows count as LIVE. Seekable dynamic windows are LIVE when the default
    // position is 0 and DVR otherwise. Static windows are VOD.
    !isCurrentWindowSeekable -> StreamType.LIVE
    else -> {
      val window = Timeline.Window()
      currentTimeline.getWindow(currentWindowIndex, window)
      if (isCurrentWindowDynamic) {
        if (window.defaultPositionMs == 0L) StreamType.LIVE
        else StreamType.DVR
      } else StreamType.VOD
    }
  }
}

fun ExoPlaybackException.isBehindLiveWindow(): Boolean {
  // The type is checked first so that sourceException is only read for source errors.
  if (type != ExoPlaybackException.TYPE_SOURCE) { return false }
  var cause: Throwable? = sourceException
  // Walks the whole cause chain because the BehindLiveWindowException may be wrapped.
  while (cause != null) {
    if (cause is BehindLiveWindowException) { return true }
    cause = cause.cause
  }
  return false
}

/**
 * Returns the first renderer that has any track groups and reports the video type. With no mapped
 * info, or a player that is null or not an ExoPlayer, it returns INDEX_UNSET.
 */
fun DefaultTrackSelector.getVideoRendererIndex(videoPlayer:Player?): Int {
  val currentMappedTrackInfo = currentMappedTrackInfo
  val rendererCount = currentMappedTrackInfo?.rendererCount ?: 0
  for (i in 0 until rendererCount) {
    val rendererTrackGroups = currentMappedTrackInfo?.getTrackGroups(i)
    if ((rendererTrackGroups?.length ?: 0) != 0) {
      if ((videoPlayer as? ExoPlayer)?.getRendererType(i) == C.TRACK_TYPE_VIDEO) return i
    }
  }
  return C.INDEX_UNSET
}

/**
 * Integer division truncates, e.g. 2999 ms gives 2.
 */
fun SimpleExoPlayer.getCurrentSecond() = (currentPosition / 1000).toInt()
