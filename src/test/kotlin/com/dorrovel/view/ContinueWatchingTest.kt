package com.dorrovel.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

class ContinueWatchingTest : AppTest() {
    private fun openDetails(from: Activity, id: String): ProjectFinalActivity {
        ProjectFinalActivity.start(from, id)
        return TestApp.start(ProjectFinalActivity::class.java, shadowOf(from).nextStartedActivity).get()
    }

    private fun playerStartedFrom(activity: Activity): Intent {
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
        assertEquals(40, series.findViewById<ProgressBar>(R.id.progressBarContinueWatchingEpisode).progress)
        assertEquals("Episode 2, season 1", series.text(R.id.projectFinalContinueWatchingEpisodeSeasonText))
        series.findViewById<View>(R.id.projectFinalPlay).performClick()
        playerStartedFrom(series).run {
            assertEquals("5002", getStringExtra("vodVideoId"))
            assertEquals(592L, getLongExtra("fromSecond", -1))
        }

        val podcast = openDetails(main, "107")
        assertTrue(TestApp.idleUntil { podcast.text(R.id.projectFinalPlayText) == "Continue listening" })
        assertEquals(20, podcast.findViewById<ProgressBar>(R.id.progressBarContinueWatchingEpisode).progress)

        main.addFragment(main.getCurrentFragment(), ContinueWatchingFragment.newInstance(), false)
        val grid = { main.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView) }
        assertTrue(TestApp.idleUntil { grid()?.adapter?.itemCount == 2 && "Desert Roads" in TestApp.texts(grid()) })
        assertEquals(listOf("Voices", "Voices", "Episode 2", "Desert Roads", "Desert Roads", "Episode 2"), TestApp.texts(grid()))
        grid().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.continueWatchingItemParentView).performClick()
        playerStartedFrom(main).run {
            assertEquals("5002", getStringExtra("vodVideoId"))
            assertEquals(592L, getLongExtra("fromSecond", -1))
        }
    }

    private fun network(up: Boolean) {
        val connectivity = shadowOf(TestApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name),
            ConnectivityManager.TYPE_WIFI, 0, true, state))
        connectivity.networkCallbacks.forEach { if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
    }

    /**
     * With the no-connection placeholder shown, the page's view is made anew (as the fragment
     * manager does on detach and attach); the network then comes back while the server is down.
     */
    private fun reloadsOnceAfterTheViewIsMadeAgain(main: MainActivity) {
        val placeholderShown = { main.getCurrentFragment()!!.requireView().findViewById<View>(R.id.noConnectionPlaceholder).isShown }
        assertTrue(TestApp.idleUntil(done = placeholderShown))
        val page = main.getCurrentFragment()!!
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(TestApp.idleUntil(done = placeholderShown))
        server.stop()
        network(true)
        assertTrue(TestApp.idleUntil { ShadowToast.shownToastCount() > 0 })
        assertEquals(main.getString(R.string.request_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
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
