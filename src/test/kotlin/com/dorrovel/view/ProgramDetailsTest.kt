/*
 * Exercises the program details screen for project 101 against the test server's catalogue. Each
 * test opens the screen from a bare helper activity and builds it from the recorded Intent. The
 * tests cover the header, the episodes fragment with its season picker and paging, and the count
 * of live ExoPlayer playback threads across visits to the episodes list. They also check the
 * preview image when a season has no episodes. Playback starts are read from the next started
 * Intent: its vodVideoId and the ids in the episodes list it carries. One test edits the server's
 * in-memory store by reflection before opening the screen.
 */
package com.dorrovel.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.fragments.ProjectFinalEpisodesFragment
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProgramDetailsTest : AppTest() {
    /**
     * A bare Activity set up by Robolectric serves as caller, so start has a context whose started
     * Intents are recorded; the details activity is then built from that Intent.
     */
    private fun openDetails(id: String): ProjectFinalActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProjectFinalActivity.start(caller, id)
        return TestApp.start(ProjectFinalActivity::class.java, shadowOf(caller).nextStartedActivity).get()
    }

    private fun ProjectFinalActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Pops the next started Intent, asserts it targets the player, and pairs its video id with the
     * ids of the serialized episodes list; a missing or differently typed list gives an empty
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun playlist(activity: ProjectFinalActivity): Pair<String?, List<String?>> {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        return started.getStringExtra("vodVideoId") to
            (started.getSerializableExtra("episodes") as? ArrayList<ProjectEntity>).orEmpty().map { it.id }
    }

    @Test
    fun detailsShowHeaderGenresCastAndCoverAndPlayTheFirstSeason() {
        val activity = openDetails("101")
        assertTrue(TestApp.idleUntil { activity.findViewById<View>(R.id.projectFinalHeaderActors).isShown })
        val texts = TestApp.texts(activity.window.decorView)
        assertEquals("Desert Roads", activity.text(R.id.projectFinalHeaderTitle))
        assertEquals("Two families cross the desert in search of a lost well.", activity.text(R.id.projectFinalHeaderDescription))
        assertEquals("2 seasons", activity.text(R.id.textViewSeasonsCount))
        assertEquals("Amina Idrissi", activity.text(R.id.projectFinalHeaderActors))
        assertTrue(texts.toString(), "Drama" in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.previewImg).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.projectFinalTopBackgroundPlayer).visibility)
        // The favourite button is INVISIBLE, not GONE, so it still takes its layout space.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.projectFinalFavourite).visibility)

        activity.findViewById<View>(R.id.projectFinalPlay).performClick()
        // Play starts the first season at 5001, while the list it passes runs in reverse order:
        // 5003, 5002, 5001.
        assertEquals("5001" to listOf("5003", "5002", "5001"), playlist(activity))
    }

    @Test
    fun seasonsSwitchEpisodesAndAnEpisodeStartsThePlayerWithItsSeason() {
        val activity = openDetails("101")
        assertTrue(TestApp.idleUntil { activity.text(R.id.projectFinalHeaderTitle) == "Desert Roads" })
        activity.findViewById<View>(R.id.projectFinalSelectEpisode).performClick()
        // Looked up on each use because the list only exists once the episodes fragment is shown.
        val episodes = { activity.findViewById<RecyclerView>(R.id.projectFinalEpisodesRecyclerView) }
        assertTrue(TestApp.idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ProjectFinalEpisodesFragment &&
                "Sandstorm" in TestApp.texts(episodes())
        })
        val texts = TestApp.texts(activity.window.decorView)
        // Besides its episodes, the first season lists the promo and trailer entries.
        assertTrue(texts.toString(), texts.containsAll(listOf("The Well", "Sandstorm", "The Oasis", "Desert Roads: promo", "Desert Roads: trailer")))

        val seasons = activity.findViewById<RecyclerView>(R.id.projectFinalSeasonsRecycler)
        assertEquals(2, seasons.adapter?.itemCount)
        // Selecting the second season replaces the list: The Map appears and The Well is gone.
        seasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(TestApp.idleUntil { "The Map" in TestApp.texts(episodes()) })
        assertTrue("The Well" !in TestApp.texts(episodes()))

        val seasonTwo = TestApp.texts(episodes())
        val scroll = activity.findViewById<NestedScrollView>(R.id.nestedScrollViewRecyclers)
        // Content height minus the view's own height is the largest scroll offset, so this scrolls
        // to the bottom; page 1 must load while the season two list stays unchanged.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        val pages = ViewModelProvider(activity)[ProjectFinalViewModel::class.java].lastPageLiveData
        assertTrue(TestApp.idleUntil { pages.value == 1 })
        assertEquals(seasonTwo, TestApp.texts(episodes()))

        // The second episode of season two starts 5004 with that season's list, again reversed:
        // 5005, 5004.
        episodes().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("5004" to listOf("5005", "5004"), playlist(activity))
    }

    @Test
    fun goingToTheEpisodesAndBackReleasesEachPreviewPlayer() {
        // Counts live threads named ExoPlayer:Playback, the name ExoPlayer gives its internal
        // playback thread, as a measure of players not yet released.
        val players = { Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive } }
        val activity = openDetails("101")
        assertTrue(TestApp.idleUntil { activity.text(R.id.projectFinalHeaderTitle) == "Desert Roads" })
        // Baseline taken after the header loads; two round trips to the episodes list and back
        // must end at the same count.
        val shown = players()
        repeat(2) {
            activity.findViewById<View>(R.id.projectFinalSelectEpisode).performClick()
            assertTrue(TestApp.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ProjectFinalEpisodesFragment })
            activity.onBackPressed()
            assertTrue(TestApp.idleUntil { activity.findViewById<View?>(R.id.projectFinalSelectEpisode) != null })
        }
        assertTrue(TestApp.idleUntil { players() == shown })
    }

    /**
     * Reads a private map from the test server's private store field by reflection, giving write
     * access to its seeded records; the unchecked cast assumes a mutable map keyed by id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun seed(name: String): MutableMap<String, Any> {
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store) as MutableMap<String, Any>
    }

    @Test
    fun bannersFromTheSeasonsEpisodesCopeWithASeasonWithoutEpisodes() {
        // Removing 5004 and 5005, the season two episodes of the earlier test, leaves that season
        // empty.
        seed("videos").keys.removeAll(listOf("5004", "5005"))
        // For each banner_view value, an empty season two is opened; back on the header,
        // seasondefault must keep the preview image VISIBLE and episode must leave it INVISIBLE.
        for ((banner, image) in listOf("seasondefault" to View.VISIBLE, "episode" to View.INVISIBLE)) {
            (seed("projects")["101"] as JsonObject).addProperty("banner_view", banner)
            val activity = openDetails("101")
            assertTrue(TestApp.idleUntil { activity.text(R.id.projectFinalHeaderTitle) == "Desert Roads" })
            activity.findViewById<View>(R.id.projectFinalSelectEpisode).performClick()
            // Nullable lookups are used because the view tree changes while the fragments swap.
            assertTrue(TestApp.idleUntil { activity.findViewById<RecyclerView?>(R.id.projectFinalSeasonsRecycler)?.findViewHolderForAdapterPosition(1) != null })
            activity.findViewById<RecyclerView>(R.id.projectFinalSeasonsRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val episodes = ViewModelProvider(activity)[ProjectFinalViewModel::class.java].episodesLiveData
            assertTrue(TestApp.idleUntil { episodes.value?.isEmpty() == true })
            activity.onBackPressed()
            assertTrue(TestApp.idleUntil { activity.findViewById<View?>(R.id.previewImg)?.visibility == image })
        }
    }
}
