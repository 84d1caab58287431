/*
 * Drives the signed-in home screen end to end. The single test seeds a watch position for video
 * 5002, launches the main activity and waits for the home list to fill. It then clicks the
 * banner's play, info and favourite buttons, several banner slides, and cards in two rows. A click
 * that opens another screen is checked through the Intent Robolectric records as the next started
 * activity, using its target class and extras. Slides that switch screens inside the activity are
 * checked by the current fragment's class name, with a back press returning to the home fragment
 * each time.
 */
package com.dorrovel.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeBannerAndRowsTest : AppTest() {
    /**
     * Clicks the view, waits until Robolectric has recorded a started activity, then pops that
     * Intent off the queue, so each call consumes one launch and later calls never see an earlier
     * Intent.
     */
    private fun Activity.clickAndGetStarted(view: View): Intent {
        view.performClick()
        TestApp.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun bannerButtonsAndRowItemsReachTheirScreensAndCalls() {
        signIn()
        // Stores a 120-second position for video 5002 before launch; the Continue watching check
        // at the end expects exactly this video, project 101 and 120.
        get<ApiRequestService>().saveVideoProgress("5002", 120).blockingGet()
        val activity = TestApp.launch().get() as MainActivity
        val home = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // The home adapter fills asynchronously; a null adapter counts as zero items, so the test
        // waits rather than reading rows too early.
        assertTrue(TestApp.idleUntil { (home.adapter?.itemCount ?: 0) > 0 })
        // Takes the first attached home row whose texts include the row title, then the card with
        // the given id inside the child at that index of its nested list; only rows currently laid
        // out are searched, and first throws if none matches.
        fun itemOf(row: String, index: Int, card: Int) = (0 until home.childCount).map(home::getChildAt).first { row in TestApp.texts(it) }
            .findViewById<RecyclerView>(R.id.nestedItemRecycler).getChildAt(index).findViewById<View>(card)
        // Position 0 of the home list is the banner; its play, info and favourite buttons change
        // with the focused slide.
        val banner = home.getChildAt(0)
        // Scrolls the slide list and waits for the view holder to be bound, because
        // findViewHolderForAdapterPosition returns null until layout has placed that position.
        fun slide(index: Int): View {
            val slides = banner.findViewById<RecyclerView>(R.id.slidesRecycler)
            slides.scrollToPosition(index)
            TestApp.idleUntil { slides.findViewHolderForAdapterPosition(index) != null }
            return slides.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.bannerItemParentView)
        }

        // Before any slide is focused, play opens the player for video 5001 and info opens the
        // details of project 101.
        val play = activity.clickAndGetStarted(banner.findViewById(R.id.slidePlayBtn))
        assertEquals(VideoPlayerActivity::class.java.name, play.component?.className)
        assertEquals("5001", play.getStringExtra("vodVideoId"))
        val info = activity.clickAndGetStarted(banner.findViewById(R.id.slideInfoBtn))
        assertEquals(ProjectFinalActivity::class.java.name, info.component?.className)
        assertEquals("101", info.getStringExtra("projectId"))
        banner.findViewById<View>(R.id.slideFavoriteBtn).performClick()
        // Favouriting reaches the server asynchronously, so the favourites API is polled until its
        // first block lists only project 101; a null body or missing block yields null and keeps
        // the wait going.
        val favourites = { get<ApiRequestService>().loadFavorites().blockingGet().body()?.blocks?.first()?.projects?.map { it.id } }
        assertTrue(TestApp.idleUntil { favourites() == listOf("101") })

        // Clicking slide 1 itself, not a banner button, opens project 103 with the sultan_channel
        // flag set.
        val sultanSlide = activity.clickAndGetStarted(slide(1))
        assertEquals(ProjectFinalActivity::class.java.name, sultanSlide.component?.className)
        assertEquals("103", sultanSlide.getStringExtra("projectId"))
        assertTrue(sultanSlide.getBooleanExtra("sultan_channel", false))

        // Focusing slide 3 makes the banner show a live-channel slide: info is hidden and play
        // starts channel 1 as live content.
        slide(3).requestFocus()
        assertTrue(TestApp.idleUntil { banner.findViewById<View>(R.id.slideInfoBtn).visibility == View.GONE })
        val link = activity.clickAndGetStarted(banner.findViewById(R.id.slidePlayBtn))
        assertEquals(VideoPlayerActivity::class.java.name, link.component?.className)
        assertTrue(link.getBooleanExtra("isLiveContent", false))
        assertEquals("1", link.getStringExtra("channelIdToStart"))
        // Simple class name of the fragment the activity reports as current, or null when there is
        // none.
        fun shownFragment() = activity.getCurrentFragment()?.javaClass?.simpleName
        slide(4).requestFocus()
        // The condition is always false, so this call is only a wait that lets the focus change
        // reach the banner before play is clicked; its result is ignored.
        TestApp.idleUntil(1_000) { false }
        banner.findViewById<View>(R.id.slidePlayBtn).performClick()
        // Slide 4 opens GenreProgramsFragment inside the same activity rather than starting a new
        // one, and back returns to HomeFragment.
        assertTrue(TestApp.idleUntil { shownFragment() == "GenreProgramsFragment" })
        activity.onBackPressed()
        assertTrue(TestApp.idleUntil { shownFragment() == "HomeFragment" })
        slide(5).requestFocus()
        TestApp.idleUntil(1_000) { false }
        banner.findViewById<View>(R.id.slidePlayBtn).performClick()
        // Slide 5 likewise swaps in ProgramsFragment.
        assertTrue(TestApp.idleUntil { shownFragment() == "ProgramsFragment" })
        activity.onBackPressed()
        assertTrue(TestApp.idleUntil { shownFragment() == "HomeFragment" })

        // The second card of the Live channels row starts channel 3 as live content.
        val live = activity.clickAndGetStarted(itemOf("Live channels", 1, R.id.horizontalChannelItemParentView))
        assertEquals(VideoPlayerActivity::class.java.name, live.component?.className)
        assertTrue(live.getBooleanExtra("isLiveContent", false))
        assertEquals("3", live.getStringExtra("channelIdToStart"))

        // The first Continue watching card resumes the video seeded at the start; getLongExtra's
        // default of 0 would show up if fromSecond were missing.
        val resume = activity.clickAndGetStarted(itemOf("Continue watching", 0, R.id.continueWatchingItemParentView))
        assertEquals(VideoPlayerActivity::class.java.name, resume.component?.className)
        assertEquals(listOf("5002", "101", 120L), listOf(resume.getStringExtra("vodVideoId"), resume.getStringExtra("projectId"), resume.getLongExtra("fromSecond", 0)))
    }
}
