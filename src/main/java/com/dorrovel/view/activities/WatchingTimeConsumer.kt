/*
 * Accumulates playing time and fires the quartile progress events for on-demand video, running on
 * each tick of the one-second timer that the analytics listener starts. watchingTime and the three
 * quartile flags live on the listener's activity. The listener zeroes watchingTime on first play
 * and reports it on pause.
 */
package com.dorrovel.view.activities

import com.dorrovel.enums.StreamType
import com.dorrovel.utils.ShashatLogger
import com.dorrovel.utils.extensions.streamType
import com.dorrovel.utils.matomo.MatomoGlobalConstants.FIRST_QUARTILE
import com.dorrovel.utils.matomo.MatomoGlobalConstants.MIDPOINT
import com.dorrovel.utils.matomo.MatomoGlobalConstants.PLAYER
import com.dorrovel.utils.matomo.MatomoGlobalConstants.THIRD_QUARTILE
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit
import org.matomo.sdk.extra.TrackHelper.track

internal class WatchingTimeConsumer(private val listener: VideoPlayerActivityAnalyticsListener) : Consumer<Timed<Long>> {
    override fun accept(longTimed: Timed<Long>) {

        val activity = listener.activity
        // Adds the measured gap since the previous tick rather than a fixed 1000, so a late tick
        // adds, for example, 1013 ms.
        activity.watchingTime += longTimed.time(TimeUnit.MILLISECONDS)

        if (activity.videoPlayer.streamType == StreamType.VOD) {
            // The threshold uses integer division of the duration in milliseconds, so 600000 gives
            // 150000. Each flag makes its event fire only once, and a seek far enough ahead can
            // fire several events in one tick.
            if (!activity.firstQuartileTracked && activity.videoPlayer.currentPosition >= activity.videoPlayer.duration / 4) {
                ShashatLogger.showLog("event first quartile")
                track(activity.trackMe)
                        .event(PLAYER, FIRST_QUARTILE)
                        .with(activity.eventTracker)
                activity.firstQuartileTracked = true
            }

            if (!activity.secondQuartileTracked && activity.videoPlayer.currentPosition >= activity.videoPlayer.duration / 2) {
                ShashatLogger.showLog("event midpoint")
                track(activity.trackMe)
                        .event(PLAYER, MIDPOINT)
                        .with(activity.eventTracker)
                activity.secondQuartileTracked = true
            }
            // Multiplying before dividing keeps precision: a duration of 600001 gives 1800003 / 4
            // = 450000.
            if (!activity.thirdQuartileTracked && activity.videoPlayer.currentPosition >= 3 * activity.videoPlayer.duration / 4) {
                ShashatLogger.showLog("event third quartile")
                track(activity.trackMe)
                        .event(PLAYER, THIRD_QUARTILE)
                        .with(activity.eventTracker)
                activity.thirdQuartileTracked = true
            }
        }
    }
}
