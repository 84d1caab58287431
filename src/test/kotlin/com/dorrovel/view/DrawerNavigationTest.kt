/*
 * Checks the drawer of MainActivity: what its items open, how D-pad keys and
 * DrawerNavigationManager widen and narrow it, and that a drawer closed outright can be opened
 * again. Items that show a fragment are checked by the fragment in mainFragmentContainer. Items
 * that start another activity are checked through the Intent Robolectric records. Width checks
 * compare layoutParams.width with dimension resources, and label checks read the drawer's texts,
 * so the collapsed and closed states are told apart by which titles remain.
 */
package com.dorrovel.view

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.DrawerNavigationManager
import com.dorrovel.view.activities.LoginActivity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.SettingsActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.fragments.FavouritesFragment
import com.dorrovel.view.fragments.HomeFragment
import com.dorrovel.view.fragments.KadimounaFragment
import com.dorrovel.view.fragments.PodcastsFragment
import com.dorrovel.view.fragments.ProgramsFragment
import com.dorrovel.view.fragments.SearchFragment
import com.dorrovel.view.fragments.SultanProgramsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DrawerNavigationTest : AppTest() {
    @Test
    fun drawerItemsOpenTheirScreensAndDpadRightAndLeftOpenAndCloseIt() {
        // Launched before signIn, so the drawer shows the guest sign-in item.
        val guest = TestApp.launch().get()
        guest.findViewById<View>(R.id.drawerItemSignIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component?.className)

        signIn()
        val activity = TestApp.start(MainActivity::class.java).get()
        val drawer = activity.findViewById<View>(R.id.mainDrawerLayout)
        fun press(key: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            // Each key press is followed by a second of looper time, so any delayed width change
            // has run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.drawer_expanded_width), drawer.layoutParams.width)
        // Expanded, the drawer shows item titles; the text list serves as the failure message.
        assertTrue(TestApp.texts(drawer).toString(), TestApp.texts(drawer).containsAll(listOf("Search", "Favourites", "Settings")))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.drawer_collapsed_width), drawer.layoutParams.width)

        val shown = { activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) }
        // Each item is clicked in turn in the same activity, so every step also checks switching
        // away from the previous screen.
        mapOf(
            R.id.drawerItemSearchLayout to SearchFragment::class, R.id.drawerItemProgramsLayout to ProgramsFragment::class,
            R.id.drawerItemHomeLayout to HomeFragment::class, R.id.drawerItemPodcastsLayout to PodcastsFragment::class,
            R.id.drawerItemFavouriteLayout to FavouritesFragment::class, R.id.drawerItemKadimounaLayout to KadimounaFragment::class,
            R.id.drawerItemSultanLayout to SultanProgramsFragment::class,
        ).forEach { (item, fragment) ->
            activity.findViewById<View>(item).performClick()
            assertTrue(fragment.simpleName, TestApp.idleUntil { shown()?.javaClass == fragment.java })
            // The clicked item must be marked selected once its screen shows.
            assertTrue(fragment.simpleName, activity.findViewById<View>(item).isSelected)
        }
        activity.findViewById<View>(R.id.drawerItemLiveLayout).performClick()
        // Live changes no fragment: it starts the player with isLiveContent set.
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, live.component?.className)
        assertTrue(live.getBooleanExtra("isLiveContent", false))
        activity.findViewById<View>(R.id.drawerItemSettingsLayout).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aDrawerClosedAtOnceHidesItsTitlesAndOpensAgain() {
        val activity = TestApp.start(MainActivity::class.java).get()
        val drawer = activity.findViewById<ViewGroup>(R.id.mainDrawerLayout)
        // A separate manager bound to the same drawer view, with null as its third argument,
        // drives the drawer directly instead of through key events.
        val manager = DrawerNavigationManager(activity, drawer, null)
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        manager.openDrawer(true)
        idle()
        // Closing outright takes the width to 0 and drops the titles, unlike the D-pad close,
        // which leaves the collapsed width.
        manager.closeDrawerAnyway()
        idle()
        assertEquals(0, drawer.layoutParams.width)
        assertFalse(TestApp.texts(drawer).toString(), TestApp.texts(drawer).contains("Search"))
        // Opening after a full close must restore the expanded width.
        manager.openDrawer(true)
        idle()
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.drawer_expanded_width), drawer.layoutParams.width)
    }
}
