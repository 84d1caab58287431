package com.dorrovel.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

class FavouritesTest : AppTest() {
    private fun serverFavourites() =
        get<ApiRequestService>().loadFavorites().blockingGet().body()!!.blocks!!.first().projects!!.map { it.id }

    @Test
    fun detailsHeartAddsAndRemovesAndTheFavouritesListReloads() {
        signIn()
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.drawerItemFavouriteLayout).performClick()
        val grid = { main.findViewById<RecyclerView>(R.id.favRecyclerView) }
        val emptyShown = { main.findViewById<View>(R.id.favoriteEmptyPlaceholder)?.isShown == true }
        assertTrue(TestApp.idleUntil(done = emptyShown))

        ProjectFinalActivity.start(main, "101")
        val details: Activity = TestApp.start(ProjectFinalActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val heart = details.findViewById<View>(R.id.projectFinalFavourite)
        val heartText = { details.findViewById<TextView>(R.id.projectFinalFavText).text.toString() }
        assertTrue(TestApp.idleUntil { details.findViewById<TextView>(R.id.projectFinalHeaderTitle).text.toString() == "Desert Roads" })
        assertEquals("Add to favourites", heartText())
        assertEquals(View.VISIBLE, heart.visibility)

        heart.performClick()
        assertTrue(TestApp.idleUntil { heartText() == "Remove from favourites" && grid().adapter?.itemCount == 1 })
        assertEquals(listOf("101"), serverFavourites())
        assertTrue(!emptyShown())
        grid().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.horizontalProgramItemParentView).performClick()
        TestApp.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("101", shadowOf(main).nextStartedActivity.getStringExtra("projectId"))

        heart.performClick()
        assertTrue(TestApp.idleUntil { heartText() == "Add to favourites" && grid().adapter?.itemCount == 0 && emptyShown() })
        assertEquals(emptyList<String>(), serverFavourites())
    }

    @Test
    fun aFailedFavouriteRequestFlipsTheHeartBack() {
        signIn()
        val details = TestApp.start(ProjectFinalActivity::class.java, Intent().putExtra("projectId", "101")).get()
        val heartText = { details.findViewById<TextView>(R.id.projectFinalFavText).text.toString() }
        assertTrue(TestApp.idleUntil { details.findViewById<TextView>(R.id.projectFinalHeaderTitle).text.toString() == "Desert Roads" })
        assertEquals("Add to favourites", heartText())
        get<ApiRequestService>().logout().blockingGet()

        details.findViewById<View>(R.id.projectFinalFavourite).performClick()
        assertTrue(TestApp.idleUntil { get<SharedPreferencesManager>().userAccessToken == null && heartText() == "Add to favourites" })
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
    fun favouritesMadeAgainReloadOnceWhenTheNetworkIsBack() {
        signIn()
        val main = TestApp.launch().get() as MainActivity
        network(false)
        main.findViewById<View>(R.id.drawerItemFavouriteLayout).performClick()
        reloadsOnceAfterTheViewIsMadeAgain(main)
    }
}
