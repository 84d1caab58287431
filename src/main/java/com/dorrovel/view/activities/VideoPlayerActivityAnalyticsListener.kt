/*
 * Turns ExoPlayer analytics callbacks into Matomo player events and drives the watching-time
 * timers, keeping all state on the VideoPlayerActivity it was built with. Track changes report a
 * bitrate. Playback state changes start the one-second and five-second interval subscriptions,
 * stop the one-second one on end, stall or pause, and mark the first play. The one-second
 * subscription feeds WatchingTimeConsumer, which accumulates watchingTime, and the five-second one
 * feeds TimeUpdateConsumer, which reports it.
 */
package com.dorrovel.view.activities

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.dorrovel.utils.ShashatLogger
import com.dorrovel.utils.matomo.MatomoGlobalConstants.BITRATE
import com.dorrovel.utils.matomo.MatomoGlobalConstants.DURATION
import com.dorrovel.utils.matomo.MatomoGlobalConstants.ENDED
import com.dorrovel.utils.matomo.MatomoGlobalConstants.FIRST_PLAY
import com.dorrovel.utils.matomo.MatomoGlobalConstants.PAUSE
import com.dorrovel.utils.matomo.MatomoGlobalConstants.PLAYER
import com.dorrovel.utils.matomo.MatomoGlobalConstants.QUALITY
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.matomo.sdk.extra.TrackHelper.track

class VideoPlayerActivityAnalyticsListener(val activity: VideoPlayerActivity) : AnalyticsListener {

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // Stays 0, and is still reported, when no selected track has a positive bitrate. For
        // example, selections [null, one at 2500000] report 2500000.0.
        var bitrate = 0
        // Reports the bitrate of the first selected track that has one
        for (selection in trackSelections.all) {
            // Null entries, for renderers without a selection, fail this check and are skipped.
            if (selection is ExoTrackSelection) {
                if (selection.selectedFormat!!.bitrate > 0) {
                    bitrate = selection.selectedFormat!!.bitrate
                    break
                }
            }
        }
        ShashatLogger.showLog("action quality, bitrate = $bitrate")

        track(activity.trackMe)
                .event(PLAYER, QUALITY)
                .name(BITRATE)
                .value(1.0f * bitrate)
                .with(activity.eventTracker)
    }

    /**
     * The branches below are independent checks rather than an else-chain, so a single callback
     * can both start the timers and track the first play.
     */
    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY && playWhenReady) {
            // The null checks keep a repeated READY from stacking another subscription on top of
            // one that is already running.
            if (activity.disposableTimeUpdate == null) {
                activity.disposableTimeUpdate = Observable.interval(1000, TimeUnit.MILLISECONDS).timeInterval()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WatchingTimeConsumer(this))
            }
            if (activity.disposableFiveSeconds == null) {
                activity.disposableFiveSeconds = Observable.interval(5000, TimeUnit.MILLISECONDS).timeInterval()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimeUpdateConsumer(this))
            }
        }
        if (playbackState == Player.STATE_READY && !activity.firstPlayTracked) {
            track(activity.trackMe)
                    .event(PLAYER, FIRST_PLAY)
                    .with(activity.eventTracker)

            ShashatLogger.showLog("event firstplay")
            // This runs after the timers are subscribed but before their first tick, so counting
            // starts from zero.
            activity.watchingTime = 0L
            activity.firstPlayTracked = true
        }
        // The one-second timer counts only playing time, so an end or a stall disposes it and the
        // next READY with playWhenReady starts a fresh one.
        if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_BUFFERING) {
            activity.disposableTimeUpdate?.dispose()
            activity.disposableTimeUpdate = null
        }
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            track(activity.trackMe)
                    .event(PLAYER, ENDED)
                    .with(activity.eventTracker)
            ShashatLogger.showLog("event ended ")
        }
        // READY while not set to play is treated as a pause, including a player that first becomes
        // ready while paused. Each such callback reports the watching time so far, for example
        // 42000 ms as 42.0.
        if (playbackState == Player.STATE_READY && !playWhenReady) {
            if (activity.disposableTimeUpdate != null) {
                activity.disposableTimeUpdate?.dispose()
                activity.disposableTimeUpdate = null
            }
            track(activity.trackMe)
                    .event(PLAYER, PAUSE)
                    .name(DURATION)
                    .value(activity.watchingTime / 1000.0f)
                    .with(activity.eventTracker)
            ShashatLogger.showLog("event pause " + activity.watchingTime / 1000.0f)
        }
    }
}
