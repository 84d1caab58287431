/*
 * Reports the accumulated watching time to Matomo on each tick of the five-second timer that the
 * analytics listener subscribes. All state is read from the listener's activity.
 */
package com.dorrovel.view.activities

import com.dorrovel.utils.ShashatLogger
import com.dorrovel.utils.matomo.MatomoGlobalConstants.DURATION
import com.dorrovel.utils.matomo.MatomoGlobalConstants.PLAYER
import com.dorrovel.utils.matomo.MatomoGlobalConstants.TIME_UPDATE
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Timed
import org.matomo.sdk.extra.TrackHelper.track

internal class TimeUpdateConsumer(private val listener: VideoPlayerActivityAnalyticsListener) : Consumer<Timed<Long>> {
    override fun accept(timed: Timed<Long>) {
        val activity = listener.activity
        // The tick's own interval is ignored. watchingTime is held in milliseconds and sent as
        // seconds, so 12500 ms becomes 12.5.
        track(activity.trackMe)
                .event(PLAYER, TIME_UPDATE)
                .name(DURATION)
                .value(activity.watchingTime / 1000.0f)
                .with(activity.eventTracker)
        ShashatLogger.showLog("event time update " + activity.watchingTime / 1000.0f)
    }
}
