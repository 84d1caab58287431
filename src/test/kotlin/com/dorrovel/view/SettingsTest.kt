/*
 * Checks the settings screen reached from the main drawer, once for a signed-in member and once
 * for a guest. openSettings launches main, clicks the drawer's settings item, asserts the recorded
 * intent's target and builds SettingsActivity from it. The member case then signs out and rebuilds
 * main from the intent that settings starts, to check the drawer has returned to its guest state.
 */
package com.dorrovel.view

import android.view.View
import android.widget.TextView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.activities.LoginActivity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    private fun openSettings(): SettingsActivity {
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.drawerItemSettingsLayout).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the drawer click starts some other activity.
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return TestApp.start(SettingsActivity::class.java, intent).get()
    }

    @Test
    fun accountShowsTheMemberAndLogOutReturnsToAGuestMain() {
        // A member session is put in place before main launches, so the account item reads Account
        // rather than Sign in.
        signIn()
        val settings = openSettings()
        assertEquals("Account", settings.findViewById<TextView>(R.id.settingsAccountText).text.toString())
        settings.findViewById<View>(R.id.settingsAccount).performClick()
        // Profile details load asynchronously. The safe calls tolerate a view that does not exist
        // yet while the test polls until the email is filled.
        assertTrue(TestApp.idleUntil { settings.findViewById<TextView>(R.id.textViewProfileEmail)?.text?.isNotEmpty() == true })
        assertEquals("Sara Haddad", settings.findViewById<TextView>(R.id.textViewProfileName).text.toString())
        assertEquals("user@example.com", settings.findViewById<TextView>(R.id.textViewProfileEmail).text.toString())

        settings.findViewById<View>(R.id.cardViewLogout).performClick()
        // Checked straight after the click without idling, so logout must clear the token
        // synchronously.
        assertNull(get<SharedPreferencesManager>().userAccessToken)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = TestApp.start(MainActivity::class.java, intent).get()
        // Guest drawer: the sign-in item is shown, while the avatar and favourites are hidden.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.drawerItemSignIn).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.avatarLayout).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.drawerItemFavouriteLayout).visibility)
    }

    @Test
    fun guestAccountItemSignsInAndExitFinishesTheApp() {
        val settings = openSettings()
        // Without a session the same item reads Sign in and starts login instead of showing the
        // account.
        assertEquals("Sign in", settings.findViewById<TextView>(R.id.settingsAccountText).text.toString())
        settings.findViewById<View>(R.id.settingsAccount).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.settingsExitApp).performClick()
        assertTrue(settings.isFinishing)
    }
}
