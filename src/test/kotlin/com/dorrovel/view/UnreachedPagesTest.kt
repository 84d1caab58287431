package com.dorrovel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.fragments.SultanChannelPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class UnreachedPagesTest : AppTest() {
    private fun RecyclerView.click(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    private fun MainActivity.started(): android.content.Intent {
        TestApp.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theSultanPageListsProgramsAndTheirEpisodes() {
        val main = TestApp.launch().get() as MainActivity
        main.addFragment(main.getCurrentFragment(), SultanChannelPage.newInstance(), false)
        val programs = { main.findViewById<RecyclerView>(R.id.itemBlockBannerSliderRecyclerView) }
        val episodes = { main.findViewById<RecyclerView>(R.id.projectFinalEpisodesRecyclerView) }
        assertTrue(TestApp.idleUntil { programs()?.adapter?.itemCount == 2 && episodes()?.adapter?.itemCount == 3 })
        assertEquals(listOf("40:00", "Episode 1", "39:10", "Episode 2", "41:40", "Episode 3"), TestApp.texts(episodes()))

        programs().click(1, R.id.horizontalSultanItemParentView)
        assertTrue(TestApp.idleUntil { episodes().adapter?.itemCount == 2 })
        episodes().click(1, R.id.episodeParentView)
        main.started().run {
            assertEquals(VideoPlayerActivity::class.java.name, component?.className)
            assertEquals("5252", getStringExtra("vodVideoId"))
        }
    }
}
