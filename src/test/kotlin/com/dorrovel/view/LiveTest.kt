/*
 * Exercises live playback in the video player. One test opens the player from the drawer's live
 * item, switches channels from the player's channel strip, then starts a channel directly through
 * playLive. Another checks that picking Off in the caption list disables a renderer in the track
 * selector. Each player is created from the Intent the main activity recorded, and the loaded
 * stream is read from the player view's current media item and compared with URLs derived from the
 * test server.
 */
package com.dorrovel.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.view.activities.VideoPlayerActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiveTest : AppTest() {
    /**
     * URI of the player's current media item, or null while no player or item is set, so it can be
     * polled before playback starts.
     */
    private fun VideoPlayerActivity.playing() =
        findViewById<PlayerView>(R.id.exoPlayerView).player?.currentMediaItem?.playbackProperties?.uri?.toString()

    /**
     * Replaces the API path segment of the server base URL with the live HLS path; channel 3 gives
     * a URL ending in media/hls/live-3/index.m3u8.
     */
    private fun live(channel: String) = server.baseUrl().replace("api/v1/", "media/hls/live-$channel/index.m3u8")

    @Test
    fun drawerLivePlaysTheFirstChannelAndTheStripSwitchesChannels() {
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.drawerItemLiveLayout).performClick()
        val player = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val strip = player.findViewById<RecyclerView>(R.id.playerChannelsRecyclerView)
        // The strip must hold three channels; the first one plays, and the rewind container stays
        // hidden for live content.
        assertTrue(TestApp.idleUntil { strip.childCount == 3 })
        assertEquals(live("1"), player.playing())
        assertEquals("Norvirex Live", player.findViewById<TextView>(R.id.playerControlsTitle).text.toString())
        assertEquals(View.GONE, player.findViewById<View>(R.id.rewButtonContainer).visibility)

        // Clicking the strip's second child switches the same player to channel 3 and updates the
        // title.
        strip.getChildAt(1).findViewById<View>(R.id.horizontalChannelItemParentView).performClick()
        assertTrue(TestApp.idleUntil { player.playing() == live("3") })
        assertEquals("Drama Channel", player.findViewById<TextView>(R.id.playerControlsTitle).text.toString())

        // playLive starts a separate player activity for channel 20, read again from the Intent
        // recorded on the main activity.
        VideoPlayerActivity.playLive(main, "20")
        val requested = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        assertTrue(TestApp.idleUntil { requested.playing() == live("20") })
        assertEquals("Voices Radio", requested.findViewById<TextView>(R.id.playerControlsTitle).text.toString())
    }

    @Test
    fun liveCaptionsTurnOffWhenOffIsTheFirstPick() {
        val main = TestApp.launch().get()
        VideoPlayerActivity.playLive(main, "1")
        val player = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val exo = player.findViewById<PlayerView>(R.id.exoPlayerView).player as SimpleExoPlayer
        // Whether the track selector parameters disable renderer 2, the flag this test expects the
        // Off choice to set.
        fun captionsOff() = (exo.trackSelector as DefaultTrackSelector).parameters.getRendererDisabled(2)
        assertTrue(TestApp.idleUntil { player.playing() == live("1") })

        player.findViewById<View>(R.id.ccButton).performClick()
        val captions = player.findViewById<RecyclerView>(R.id.captionRecycleView)
        // Live captions list Off first and then full language names; captions must still be on
        // before the pick.
        assertTrue(TestApp.idleUntil { TestApp.texts(captions) == listOf("Off", "Arabic", "English") })
        assertFalse(captionsOff())
        captions.getChildAt(0).findViewById<View>(R.id.qualityItemParentView).performClick()
        assertTrue(TestApp.idleUntil { captionsOff() })
    }
}
