/*
 * Walks the login form through each validation error and a server rejection, then signs in and
 * picks a profile. A TestScheduler is installed as RxJava's computation scheduler while the test
 * instance is built, so timed work on that scheduler only moves when the test advances the clock.
 * The submit helper fills both fields, advances one virtual second, clicks and drains the main
 * looper, and each assertion follows one submit.
 */
package com.dorrovel.view

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.activities.LoginActivity
import com.dorrovel.view.activities.MainActivity
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class SignInTest : AppTest() {
    /**
     * The handler is set while the field is initialised, before any activity exists, so every
     * computation-scheduler lookup in this test returns this clock.
     */
    private val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }

    /**
     * Removes the handler so later tests in the same JVM get the default schedulers again.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun formErrorsThenProfilePickSignsInToMain() {
        Settings.Secure.putString(TestApp.app.contentResolver, Settings.Secure.ANDROID_ID, "tv-1")
        val login = TestApp.start(LoginActivity::class.java).get()
        val emailLayout = login.findViewById<TextInputLayout>(R.id.loginEmailTextInput)
        val passwordLayout = login.findViewById<TextInputLayout>(R.id.loginPasswordTextInput)
        fun submit(email: String, password: String) {
            login.findViewById<EditText>(R.id.loginEmailText).setText(email)
            login.findViewById<EditText>(R.id.loginPasswordText).setText(password)
            // Advancing one virtual second lets timers pending on the computation scheduler fire,
            // so work scheduled after the text change has run before the click.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            login.findViewById<View>(R.id.signInBtn).performClick()
            // Runs queued main-thread work so the field errors are set before the assertions read
            // them.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Each case marks only the faulty field. Checking that the other field's error is null
        // shows earlier errors are cleared on resubmit.
        submit("", "Secret123")
        assertEquals(login.getString(R.string.email_is_empty), emailLayout.error)
        assertNull(passwordLayout.error)
        submit("user@example.com", "")
        assertEquals(login.getString(R.string.pass_is_empty), passwordLayout.error)
        assertNull(emailLayout.error)
        submit("user.example.com", "Secret123")
        assertEquals(login.getString(R.string.invalid_email_format), emailLayout.error)
        submit("user@example.com", "Wrong999")
        // The server's rejection arrives asynchronously, and it puts the same credentials message
        // on both fields.
        assertTrue(TestApp.idleUntil { passwordLayout.error != null })
        assertEquals(login.getString(R.string.credentials_are_invalid), emailLayout.error)
        assertEquals(login.getString(R.string.credentials_are_invalid), passwordLayout.error)

        submit("user@example.com", "Secret123")
        val profiles = login.findViewById<RecyclerView>(R.id.profilesRecycler)
        assertTrue(TestApp.idleUntil { profiles.childCount == 2 })
        // After a successful sign-in the form is hidden and the list shows two profile names.
        assertEquals(View.GONE, login.findViewById<View>(R.id.loginLayout).visibility)
        assertEquals(listOf("Sara", "Kids"), TestApp.texts(profiles))
        // Picks the second profile, Kids.
        profiles.getChildAt(1).findViewById<View>(R.id.profileItemCardView).performClick()
        TestApp.idleUntil { shadowOf(login).peekNextStartedActivity() != null }

        val prefs = get<SharedPreferencesManager>()
        // The Kids profile's id, 12, is stored along with a non-empty token.
        assertEquals(12, prefs.userProfileId)
        assertTrue(prefs.userAccessToken!!.isNotEmpty())
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = TestApp.start(MainActivity::class.java, next).get()
        // Main shows the member drawer once the avatar becomes visible.
        assertTrue(TestApp.idleUntil { main.findViewById<View>(R.id.avatarLayout).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.drawerItemFavouriteLayout).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.drawerItemSignIn).visibility)
    }
}
