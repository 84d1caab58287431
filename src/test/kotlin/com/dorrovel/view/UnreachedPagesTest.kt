/*
 * Reaches the series screen and SultanChannelPage by adding their fragments to main directly, then
 * checks their filters and navigation. shelves reduces the series list to pairs of block title and
 * program count, so a whole filtered result is compared in one equality. Views are fetched through
 * lambdas on each use, so every read gets the view that is current at that moment. The second test
 * hands the offline reload check to a shared helper.
 */
package com.dorrovel.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.fragments.SeriesFragment
import com.dorrovel.view.fragments.SultanChannelPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class UnreachedPagesTest : AppTest() {
    /**
     * Works only on positions that are already laid out, because otherwise no holder exists and
     * the non-null assertion fails.
     */
    private fun RecyclerView.click(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    private fun MainActivity.started(): android.content.Intent {
        // Polls until a start is recorded, then consumes it so the next call sees only later
        // starts.
        TestApp.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** Block titles and the number of programs in each, as the series list shows them. */
    private fun shelves(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
        .map { h -> TestApp.texts(h.itemView).firstOrNull() to h.itemView.findViewById<RecyclerView>(R.id.nestedItemRecycler).adapter?.itemCount }

    @Test
    fun seriesFilterByChannelAndGenreAndTheSultanPageListsProgramsSeasonsAndEpisodes() {
        val main = TestApp.launch().get() as MainActivity
        main.addFragment(main.getCurrentFragment(), SeriesFragment.newInstance(), false)
        val list = { main.findViewById<RecyclerView>(R.id.seriesRecyclerView) }
        val genres = { main.findViewById<RecyclerView>(R.id.seriesGenresRecyclerView) }
        assertTrue(TestApp.idleUntil { list()?.let { shelves(it) } == listOf("Drama" to 2, "History" to 1) })
        assertEquals("All channels", main.findViewById<TextView>(R.id.seriesChannelText).text.toString())
        assertEquals(listOf("All", "Drama", "History"), TestApp.texts(genres()))

        // Position 2 of the genre row is History, after All and Drama.
        genres().click(2, R.id.genreItemParentView)
        assertTrue(TestApp.idleUntil { shelves(list()) == listOf("History" to 1) })
        // The only History program opens the project screen for 103.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.nestedItemRecycler)
            .click(0, R.id.horizontalProgramItemParentView)
        main.started().run {
            assertEquals(ProjectFinalActivity::class.java.name, component?.className)
            assertEquals("103", getStringExtra("projectId"))
        }

        main.findViewById<View>(R.id.seriesChannelsButtom).performClick()
        // The channel button opens a popup window, so its list is found through the application
        // shadow's latest popup.
        val popup = shadowOf(TestApp.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popupRecycler)
        // Waits until the third channel row has a holder before clicking it.
        TestApp.idleUntil { popup.findViewHolderForAdapterPosition(2) != null }
        popup.click(2, R.id.popupChannelItemParentView)
        assertTrue(TestApp.idleUntil {
            // Picking Drama Channel renames the button and narrows both the shelves and the genre
            // list.
            main.findViewById<TextView>(R.id.seriesChannelText).text.toString() == "Drama Channel" && shelves(list()) == listOf("Drama" to 1)
        })
        assertEquals(listOf("All", "Drama"), TestApp.texts(genres()))

        main.addFragment(main.getCurrentFragment(), SultanChannelPage.newInstance(), false)
        val programs = { main.findViewById<RecyclerView>(R.id.itemBlockBannerSliderRecyclerView) }
        val episodes = { main.findViewById<RecyclerView>(R.id.projectFinalEpisodesRecyclerView) }
        // The Sultan page opens with two programs in the slider and three episodes for the first
        // of them.
        assertTrue(TestApp.idleUntil { programs()?.adapter?.itemCount == 2 && episodes()?.adapter?.itemCount == 3 })
        // Each episode row yields its duration followed by its title, with the newest episode
        // first.
        assertEquals(listOf("41:40", "Episode 3", "39:10", "Episode 2", "40:00", "Episode 1"), TestApp.texts(episodes()))

        // The second program has two episodes, and its second episode plays video 5251.
        programs().click(1, R.id.horizontalSultanItemParentView)
        assertTrue(TestApp.idleUntil { episodes().adapter?.itemCount == 2 })
        episodes().click(1, R.id.episodeParentView)
        main.started().run {
            assertEquals(VideoPlayerActivity::class.java.name, component?.className)
            assertEquals("5251", getStringExtra("vodVideoId"))
        }
    }

    @Test
    fun seriesMadeAgainReloadOnceWhenTheNetworkIsBack() {
        val main = TestApp.launch().get() as MainActivity
        // The network is cut before the fragment is added, so the fragment first builds while
        // offline.
        network(false)
        main.addFragment(main.getCurrentFragment(), SeriesFragment.newInstance(), false)
        reloadsOnceAfterTheViewIsMadeAgain(main)
    }
}
