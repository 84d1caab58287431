/*
 * Checks the main activity without signing in and after losing the network. A guest must see home
 * rows and the sign-in drawer item, but no favourites item, avatar or continue-watching text. The
 * offline launch hands the activity to the inherited reloadsOnceAfterTheViewIsMadeAgain check.
 */
package com.dorrovel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeLaunchTest : AppTest() {
    @Test
    fun guestLaunchShowsHomeBlocksAndTheGuestDrawer() {
        val activity = TestApp.launch().get()
        val home = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        assertTrue(TestApp.idleUntil { (home.adapter?.itemCount ?: 0) > 0 })
        val texts = TestApp.texts(activity.window.decorView)
        // The collected texts serve as the failure message, so a missing row title shows what the
        // screen actually held.
        assertTrue(texts.toString(), "Live channels" in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.drawerItemSignIn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.drawerItemFavouriteLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.avatarLayout).visibility)
        // The match ignores case, so any text containing continue in any casing fails the test.
        assertFalse("continue row shown to a guest", texts.any { it.contains("Continue", ignoreCase = true) })
    }

    @Test
    fun homeMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        network(false)
        // Waits until the connection manager reports false before launching, so the activity
        // starts already offline; a null value does not satisfy the wait.
        TestApp.idleUntil { get<ConnectionManager>().isConnected().value == false }
        reloadsOnceAfterTheViewIsMadeAgain(TestApp.launch().get() as MainActivity)
    }
}
