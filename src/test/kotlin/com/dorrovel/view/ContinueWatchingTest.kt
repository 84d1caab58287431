/*
 * Checks that playback positions saved through ApiRequestService show on the details screen and in
 * the continue-watching grid, and that play starts the player at the saved second. openDetails
 * turns the Intent recorded by ProjectFinalActivity.start into a running ProjectFinalActivity.
 * playerStartedFrom waits for the next Intent an activity starts, takes it, and asserts that it
 * targets VideoPlayerActivity. Progress is saved before MainActivity launches, so the screens load
 * it the first time they show.
 */
package com.dorrovel.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.fragments.ContinueWatchingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContinueWatchingTest : AppTest() {
    private fun openDetails(from: Activity, id: String): ProjectFinalActivity {
        ProjectFinalActivity.start(from, id)
        // nextStartedActivity consumes the recorded Intent, so each start call must be matched by
        // exactly one take.
        return TestApp.start(ProjectFinalActivity::class.java, shadowOf(from).nextStartedActivity).get()
    }

    private fun playerStartedFrom(activity: Activity): Intent {
        // The wait's result is not asserted; if nothing started in time, the null Intent makes the
        // check below fail.
        TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.also {
            assertEquals(VideoPlayerActivity::class.java.name, it.component?.className)
        }
    }

    private fun ProjectFinalActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun savedProgressShowsOnDetailsAndInTheContinueGridAndPlayResumesThere() {
        signIn()
        val api = get<ApiRequestService>()
        api.saveVideoProgress("5002", 592).blockingGet()
        api.saveVideoProgress("5502", 390).blockingGet()
        val main = TestApp.launch().get() as MainActivity

        val series = openDetails(main, "101")
        assertTrue(TestApp.idleUntil { series.text(R.id.projectFinalPlayText) == "Continue watching" })
        // The bar shows saved progress as a percentage of the episode.
        assertEquals(40, series.findViewById<ProgressBar>(R.id.progressBarContinueWatchingEpisode).progress)
        assertEquals("Episode 2, season 1", series.text(R.id.projectFinalContinueWatchingEpisodeSeasonText))
        series.findViewById<View>(R.id.projectFinalPlay).performClick()
        playerStartedFrom(series).run {
            assertEquals("5002", getStringExtra("vodVideoId"))
            // The player must resume at exactly the saved second, passed as a Long extra; -1 marks
            // a missing extra.
            assertEquals(592L, getLongExtra("fromSecond", -1))
        }

        val podcast = openDetails(main, "107")
        // For a podcast, the same control reads Continue listening.
        assertTrue(TestApp.idleUntil { podcast.text(R.id.projectFinalPlayText) == "Continue listening" })
        assertEquals(20, podcast.findViewById<ProgressBar>(R.id.progressBarContinueWatchingEpisode).progress)

        main.addFragment(main.getCurrentFragment(), ContinueWatchingFragment.newInstance(), false)
        // A lambda, so each check looks the view up again once the added fragment is in place.
        val grid = { main.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView) }
        assertTrue(TestApp.idleUntil { grid()?.adapter?.itemCount == 2 && "Desert Roads" in TestApp.texts(grid()) })
        // Two tiles of three texts each, with the podcast tile first, so position 1 is the Desert
        // Roads tile that resumes 5002 below.
        assertEquals(listOf("Voices", "Voices", "Episode 2", "Desert Roads", "Desert Roads", "Episode 2"), TestApp.texts(grid()))
        grid().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.continueWatchingItemParentView).performClick()
        playerStartedFrom(main).run {
            assertEquals("5002", getStringExtra("vodVideoId"))
            assertEquals(592L, getLongExtra("fromSecond", -1))
        }
    }

    @Test
    fun continueWatchingMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        signIn()
        val main = TestApp.launch().get() as MainActivity
        network(false)
        main.addFragment(main.getCurrentFragment(), ContinueWatchingFragment.newInstance(), false)
        reloadsOnceAfterTheViewIsMadeAgain(main)
    }
}
