package com.dorrovel.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

class HomeLaunchTest : AppTest() {
    @Test
    fun guestLaunchShowsHomeBlocksAndTheGuestDrawer() {
        val activity = TestApp.launch().get()
        val home = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        assertTrue(TestApp.idleUntil { (home.adapter?.itemCount ?: 0) > 0 })
        val texts = TestApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Live channels" in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.drawerItemSignIn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.drawerItemFavouriteLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.avatarLayout).visibility)
        assertFalse("continue row shown to a guest", texts.any { it.contains("Continue", ignoreCase = true) })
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
    fun homeMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        network(false)
        TestApp.idleUntil { get<ConnectionManager>().isConnected().value == false }
        reloadsOnceAfterTheViewIsMadeAgain(TestApp.launch().get() as MainActivity)
    }
}
