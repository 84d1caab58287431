/*
 * Checks the sign-out confirmation screen started from the settings fragment. It shows a question
 * and offers its options as list rows: Cancel keeps the session, while OK clears the token and
 * returns to main. choose builds a fresh alert from a copy of the recorded intent, so one intent
 * serves both choices. The second test recreates the alert, as the system does on a configuration
 * change, and checks that the question and options come back and still work.
 */
package com.dorrovel.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.activities.LogoutAlertActivity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignOutConfirmTest : AppTest() {
    /**
     * Depth-first lookup of the first TextView whose text matches exactly.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun choose(intent: Intent, option: String): LogoutAlertActivity {
        // The copy means each alert receives its own intent object, rather than sharing the
        // recorded one between the Cancel and OK runs.
        val alert = TestApp.start(LogoutAlertActivity::class.java, Intent(intent)).get()
        assertTrue(TestApp.idleUntil { alert.window.decorView.find(option) != null })
        assertTrue(TestApp.texts(alert.window.decorView).toString(), "Do you want to sign out?" in TestApp.texts(alert.window.decorView))
        var item = alert.window.decorView.find(option)!!
        // Climbs to the RecyclerView's direct child, which is the row that takes the click.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // A choice either finishes the alert or starts another activity. This waits for whichever
        // comes first and leaves the checking to the caller.
        TestApp.idleUntil { alert.isFinishing || shadowOf(alert).peekNextStartedActivity() != null }
        return alert
    }

    @Test
    fun settingsFragmentSignOutAsksThenCancelKeepsAndOkEndsTheSession() {
        signIn()
        val main = TestApp.launch().get() as MainActivity
        main.addFragmentWithHiddenPrevious(SettingsFragment.newInstance(), false)
        // The member's email appearing shows the fragment has loaded the account.
        assertTrue(TestApp.idleUntil { "user@example.com" in TestApp.texts(main.window.decorView) })
        main.findViewById<View>(R.id.settingsLogoutButton).performClick()
        assertTrue(TestApp.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LogoutAlertActivity::class.java.name, intent.component!!.className)

        assertTrue(choose(intent, "Cancel").isFinishing)
        // Cancel must leave the token in place.
        assertTrue(get<SharedPreferencesManager>().userAccessToken!!.isNotEmpty())

        val signedOut = choose(intent, "OK")
        assertNull(get<SharedPreferencesManager>().userAccessToken)
        // OK starts main after the token has been cleared.
        assertEquals(MainActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component!!.className)
    }

    @Test
    fun theQuestionIsShownAgainWhenTheSystemRecreatesItsScreenAndItsChoicesStillWork() {
        val host = TestApp.start(LogoutAlertActivity::class.java)
        assertTrue(TestApp.idleUntil { host.get().window.decorView.find("OK") != null })
        // recreate replaces the activity instance behind the controller, so every lookup after it
        // calls host.get() again.
        host.recreate()
        assertTrue(TestApp.idleUntil { host.get().window.decorView.find("Cancel") != null })
        assertTrue(TestApp.texts(host.get().window.decorView).containsAll(listOf("Sign out", "Do you want to sign out?", "OK")))
        var item = host.get().window.decorView.find("Cancel")!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        assertTrue(TestApp.idleUntil { host.get().isFinishing })
    }
}
