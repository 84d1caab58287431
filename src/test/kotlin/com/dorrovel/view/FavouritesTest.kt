/*
 * Checks the favourite heart on ProjectFinalActivity against both the Favourites screen and the
 * server. serverFavourites reads the ids in the first favourites block straight from
 * ApiRequestService, so each change made in the UI is confirmed where it is stored. The main test
 * keeps the Favourites fragment open under the details activity and expects its grid to follow
 * each heart toggle. The failure test ends the session on the server first, so the favourite
 * request fails.
 */
package com.dorrovel.view

import android.app.Activity
import android.content.Intent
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
        // A freshly signed-in user has no favourites, so the empty placeholder must show first.
        assertTrue(TestApp.idleUntil(done = emptyShown))

        ProjectFinalActivity.start(main, "101")
        // The details activity is started from the Intent that main recorded, not launched anew.
        val details: Activity = TestApp.start(ProjectFinalActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val heart = details.findViewById<View>(R.id.projectFinalFavourite)
        val heartText = { details.findViewById<TextView>(R.id.projectFinalFavText).text.toString() }
        assertTrue(TestApp.idleUntil { details.findViewById<TextView>(R.id.projectFinalHeaderTitle).text.toString() == "Desert Roads" })
        assertEquals("Add to favourites", heartText())
        assertEquals(View.VISIBLE, heart.visibility)

        heart.performClick()
        // One wait covers both the heart label and the grid underneath, which reloads without
        // being reopened.
        assertTrue(TestApp.idleUntil { heartText() == "Remove from favourites" && grid().adapter?.itemCount == 1 })
        assertEquals(listOf("101"), serverFavourites())
        assertTrue(!emptyShown())
        // Tapping the favourite tile opens details for project 101, carried in the projectId
        // extra.
        grid().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.horizontalProgramItemParentView).performClick()
        TestApp.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("101", shadowOf(main).nextStartedActivity.getStringExtra("projectId"))

        heart.performClick()
        // Removing the only favourite empties the grid and shows the placeholder again.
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
        // The session is ended on the server only, so the heart's request gets a 401.
        get<ApiRequestService>().logout().blockingGet()

        details.findViewById<View>(R.id.projectFinalFavourite).performClick()
        // The 401 wipes the stored token, and the heart must fall back to Add to favourites.
        assertTrue(TestApp.idleUntil { get<SharedPreferencesManager>().userAccessToken == null && heartText() == "Add to favourites" })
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
