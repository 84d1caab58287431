/*
 * Exercises video-on-demand playback in the player activity against the test server. The first
 * test follows one signed-in episode through its HLS stream and next-episode panel. It then covers
 * skip intro, the caption and quality menus, all three rating choices and a jump to the next
 * episode. Last, it checks the saved continue-watching entry and the analytics events recorded by
 * the application's tracker. The second test checks that the next episode starts near its
 * beginning and needs its captions picked again, and that ending the last episode finishes the
 * activity. The third checks which episode follows when an explicit episode list is passed. Menus
 * are driven by clicking the nearest clickable ancestor of a TextView found by exact text.
 */
package com.dorrovel.view

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.application.NorvirexApplication
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.viewmodel.VideoPlayerViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.matomo.sdk.QueryParams
import org.robolectric.Shadows.shadowOf

class PlayVideoTest : AppTest() {
    /**
     * Finds the first view showing exactly this text and climbs its parents until one has a click
     * listener, since the listener may sit on a container rather than on the TextView; fails with
     * the visible texts when the text is absent, and the cast throws if no View ancestor has a
     * listener.
     */
    private fun View.clickText(text: String) {
        var v: View = findText(text) ?: error("no \"$text\" in ${TestApp.texts(this)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Depth-first search in child order; returns the first TextView whose text equals the
     * argument, or null, and any view that is neither TextView nor ViewGroup ends its branch.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun episodePlaysItsHlsStreamWithNextEpisodeIntroCaptionsQualityRatingProgressAndAnalytics() {
        signIn()
        val api = get<ApiRequestService>()
        val main = TestApp.launch().get()
        // Starts episode 5001 of project 101 at second 10; the player activity is built from the
        // Intent the main activity recorded.
        VideoPlayerActivity.playVOD(main, "5001", "The Well", fromSecond = 10, projectId = "101")
        val controller = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity)
        val player = controller.get()
        val exo = player.findViewById<PlayerView>(R.id.exoPlayerView).player as SimpleExoPlayer
        fun text(id: Int) = player.findViewById<TextView>(id).text.toString()
        // Kotlin's toString on a null URI gives the text null, so comparisons simply fail until a
        // media item exists.
        fun playing() = exo.currentMediaItem?.playbackProperties?.uri.toString()
        // Expected VOD URL: the API path segment of the server base URL replaced by
        // media/hls/<id>/index.m3u8.
        fun stream(id: String) = server.baseUrl().replace("api/v1/", "media/hls/$id/index.m3u8")

        // Waits for track groups, then for the ready state; ExoPlayer reports duration in
        // milliseconds, so 1,500,000 is 25 minutes.
        assertTrue(TestApp.idleUntil { exo.currentTrackGroups.length > 0 })
        assertTrue(TestApp.idleUntil { exo.playbackState == Player.STATE_READY })
        assertEquals(stream("5001"), playing())
        assertEquals(1_500_000L, exo.duration)
        // The next-episode panel fills after playback starts, so the test waits for its title
        // before reading the other texts.
        assertTrue(TestApp.idleUntil { text(R.id.nextEpisodeTitle) == "Sandstorm" })
        assertEquals("The Well", text(R.id.playerControlsTitle))
        assertEquals("Episode 2", text(R.id.nextEpisodeNumber))

        val skip = player.findViewById<View>(R.id.skipIntroBtn)
        // Skip intro must appear by itself; clicking it hides the button and seeks to at least
        // 25,000 ms.
        assertTrue(TestApp.idleUntil { skip.visibility == View.VISIBLE })
        skip.performClick()
        assertEquals(View.GONE, skip.visibility)
        assertTrue(exo.currentPosition >= 25_000L)

        player.findViewById<View>(R.id.ccButton).performClick()
        val captions = player.findViewById<RecyclerView>(R.id.captionRecycleView)
        // For this episode the caption list shows short codes after Off; picking En must add a
        // track group whose format language is en.
        assertTrue(TestApp.idleUntil { TestApp.texts(captions) == listOf("Off", "Ar", "En") })
        captions.clickText("En")
        // Language of the first format in each current track group, used to detect when English
        // subtitles have been loaded.
        fun languages() = (0 until exo.currentTrackGroups.length).map { exo.currentTrackGroups[it].getFormat(0).language }
        assertTrue(TestApp.idleUntil { "en" in languages() })

        player.findViewById<View>(R.id.settingsButton).performClick()
        val qualities = player.findViewById<RecyclerView>(R.id.qualitiesRecycler)
        // The quality list holds Auto and one 480p entry, and picking 480p closes the side view.
        assertTrue(TestApp.idleUntil { TestApp.texts(qualities) == listOf("Auto", "480p") })
        qualities.clickText("480p")
        assertTrue(TestApp.idleUntil { player.findViewById<View>(R.id.qualitiesSideView).visibility == View.GONE })
        player.findViewById<View>(R.id.settingsButton).performClick()
        assertTrue(TestApp.idleUntil { TestApp.texts(qualities) == listOf("Auto", "480p") })
        // After reopening, the chosen row's parent must have a ColorDrawable background in
        // white_transparent_30p; the cast fails if it is another drawable type.
        val selected = ContextCompat.getColor(player, R.color.white_transparent_30p)
        assertEquals(selected, ((qualities.findText("480p")!!.parent as View).background as ColorDrawable).color)
        // A back key while the quality menu is open must close the side view.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(View.GONE, player.findViewById<View>(R.id.qualitiesSideView).visibility)

        // Raw JSON text of the server's rating for video 5001, so the check sees what was actually
        // stored.
        fun vote() = api.getContentRating("videos", "5001").blockingGet().body()!!.string()
        // Each pick replaces the previous vote: Yes stores 1, No stores -1, and Retract vote
        // leaves false in place of the vote object.
        for ((option, expected) in listOf("Yes" to "{\"5001\":{\"vote\":\"1\"}}", "No" to "{\"5001\":{\"vote\":\"-1\"}}", "Retract vote" to "{\"5001\":false}")) {
            player.findViewById<View>(R.id.rateButton).performClick()
            val rates = player.findViewById<RecyclerView>(R.id.rateRecycler)
            assertTrue(TestApp.idleUntil { TestApp.texts(rates) == listOf("Yes", "No", "Retract vote") })
            rates.clickText(option)
            assertTrue(option, TestApp.idleUntil { vote() == expected })
        }

        // The next-episode thumbnail loads 5002 in the same player, and the title follows.
        player.findViewById<View>(R.id.nextEpisodeThumbnailContainer).performClick()
        assertTrue(TestApp.idleUntil { playing() == stream("5002") && exo.currentTrackGroups.length > 0 })
        assertEquals("Sandstorm", text(R.id.playerControlsTitle))

        // Pausing, stopping and destroying the activity should leave progress saved, so the
        // continue-watching block must list 5002, the last video played.
        controller.pause().stop().destroy()
        assertTrue(TestApp.idleUntil { api.loadContinueWatching(1).blockingGet().body()!!.blocks[0].projects!!.any { it.continueEntity?.videoId == "5002" } })
        val events = (player.application as NorvirexApplication).tracker.tracked
        // Every tracked event must belong to the Player category and carry the signed-in user's
        // id.
        assertTrue(events.all { it.get(QueryParams.EVENT_CATEGORY) == "Player" && it.get(QueryParams.USER_ID) == "user@example.com" })
        val actions = events.map { it.get(QueryParams.EVENT_ACTION) }
        // view must be the first action, while quality and firstplay may appear anywhere in the
        // list.
        assertEquals("view", actions.first())
        assertTrue(actions.toString(), actions.containsAll(listOf("quality", "firstplay")))
    }

    @Test
    fun nextEpisodeStartsAtItsBeginningTakesTheSameSubtitlesAgainAndTheLastEpisodeFinishes() {
        val main = TestApp.launch().get()
        // Starts 5002 at second 10, with 5003 as its next episode.
        VideoPlayerActivity.playVOD(main, "5002", "Sandstorm", fromSecond = 10, projectId = "101")
        val player = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val exo = player.findViewById<PlayerView>(R.id.exoPlayerView).player as SimpleExoPlayer
        fun playing() = exo.currentMediaItem?.playbackProperties?.uri.toString()
        fun languages() = (0 until exo.currentTrackGroups.length).map { exo.currentTrackGroups[it].getFormat(0).language }
        val captions = player.findViewById<RecyclerView>(R.id.captionRecycleView)
        // Opens captions, picks En and waits for an English track; it runs before and after the
        // switch because the choice is not carried over.
        fun pickEnglish() {
            player.findViewById<View>(R.id.ccButton).performClick()
            assertTrue(TestApp.idleUntil { TestApp.texts(captions) == listOf("Off", "Ar", "En") })
            captions.clickText("En")
            assertTrue(TestApp.idleUntil { "en" in languages() })
        }
        assertTrue(TestApp.idleUntil { player.findViewById<TextView>(R.id.nextEpisodeTitle).text.toString() == "The Oasis" })
        pickEnglish()

        player.findViewById<View>(R.id.nextEpisodeThumbnailContainer).performClick()
        assertTrue(TestApp.idleUntil { playing().endsWith("/5003/index.m3u8") && exo.currentTrackGroups.length > 0 })
        // The next episode must not inherit the 10-second start given for 5002, so its position
        // stays under 10,000 ms.
        assertTrue(exo.currentPosition.toString(), exo.currentPosition < 10_000L)
        // Right after the switch English is absent, so subtitles are picked again below.
        assertFalse("en" in languages())
        pickEnglish()

        // Reads VideoPlayerViewModel through a provider on the activity and waits until its
        // next-episode data names 5003 first, so the end event below arrives after that data has
        // loaded.
        val info = ViewModelProvider(player).get(VideoPlayerViewModel::class.java).nextEpisodeInfo
        assertTrue(TestApp.idleUntil { info.value?.blocks?.firstOrNull()?.id == "5003" })
        // Calls the player callback directly with STATE_ENDED to simulate reaching the end; for
        // the last episode the activity must finish.
        player.onPlayerStateChanged(true, Player.STATE_ENDED)
        assertTrue(player.isFinishing)
    }

    @Test
    fun nextEpisodeIsTheOneTheServerNamesWhateverTheEpisodesOrder() {
        val main = TestApp.launch().get()
        // Passes an explicit two-episode list; the panel must still show Sandstorm, and the
        // thumbnail must then load 5002.
        val episodes = arrayListOf(ProjectEntity("5001", "The Well", episodeNumber = "1"), ProjectEntity("5002", "Sandstorm", episodeNumber = "2"))
        VideoPlayerActivity.playVOD(main, "5001", "The Well", projectId = "101", episodes = episodes)
        val player = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val exo = player.findViewById<PlayerView>(R.id.exoPlayerView).player as SimpleExoPlayer
        fun playing() = exo.currentMediaItem?.playbackProperties?.uri.toString()
        assertTrue(TestApp.idleUntil { player.findViewById<TextView>(R.id.nextEpisodeTitle).text.toString() == "Sandstorm" })
        assertTrue(TestApp.idleUntil { playing().endsWith("/5001/index.m3u8") })

        player.findViewById<View>(R.id.nextEpisodeThumbnailContainer).performClick()
        assertTrue(TestApp.idleUntil { playing().endsWith("/5002/index.m3u8") })
    }
}
