/*
 * Drives a guest's path into protected video under Robolectric. Playback starts with a stale
 * token, a sign-in panel replaces the player, and the login screen must carry the episode id back
 * to the player. Activities never start on their own here: each next activity is built by hand
 * from the intent the previous one recorded on its shadow, so the launches must happen in this
 * order. Two view helpers find a view by its exact text and click its nearest clickable ancestor.
 */
package com.dorrovel.view

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.activities.LoginActivity
import com.dorrovel.view.activities.NeedToAuthActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProtectedContentTest : AppTest() {
    /**
     * Climbs from the matched label to the first ancestor with a click listener, because a list
     * row may put its listener on the row container rather than on the text. Throws with every
     * text on screen when the label is absent.
     */
    private fun View.clickText(text: String) {
        var v: View = findText(text) ?: error("no \"$text\" in ${TestApp.texts(this)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * argument exactly. Views that are neither text nor group yield null.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun guestGets401SignInPanelThenLoginLeadsBackToTheSameVideo() {
        // Fixes the device's ANDROID_ID before main is launched, so any code that reads it sees a
        // known value.
        Settings.Secure.putString(TestApp.app.contentResolver, Settings.Secure.ANDROID_ID, "tv-1")
        val main = TestApp.launch().get()
        // The test expects this token to be refused. The null check further down shows the player
        // removes it from preferences once the refusal arrives.
        get<SharedPreferencesManager>().userAccessToken = "expired-token"
        VideoPlayerActivity.playVOD(main, "5101")
        // playVOD only records a start intent on main's shadow, so the player activity is created
        // here from that intent.
        val player = TestApp.start(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val panel = player.findViewById<RecyclerView>(R.id.needLoginToWatchRecycler)
        // Polls until the panel is shown with exactly its two option rows before their texts are
        // compared.
        assertTrue(TestApp.idleUntil { panel.isShown && panel.childCount == 2 })
        assertEquals(listOf("Sign in", "Return"), TestApp.texts(panel))
        // The player view stays hidden while the sign-in panel is up.
        assertEquals(View.GONE, player.findViewById<PlayerView>(R.id.exoPlayerView).visibility)
        assertNull(get<SharedPreferencesManager>().userAccessToken)

        panel.clickText("Sign in")
        // Choosing sign in both finishes the player and starts login, which receives the episode
        // id under EPISODE_ID.
        assertTrue(player.isFinishing)
        val loginIntent = shadowOf(player).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertEquals("5101", loginIntent.getStringExtra("EPISODE_ID"))

        // Completes the login with valid credentials. Picking the first of the two profiles must
        // send the user back to the same video.
        val login = TestApp.start(LoginActivity::class.java, loginIntent).get()
        login.findViewById<EditText>(R.id.loginEmailText).setText("user@example.com")
        login.findViewById<EditText>(R.id.loginPasswordText).setText("Secret123")
        login.findViewById<View>(R.id.signInBtn).performClick()
        val profiles = login.findViewById<RecyclerView>(R.id.profilesRecycler)
        assertTrue(TestApp.idleUntil { profiles.childCount == 2 })
        profiles.getChildAt(0).findViewById<View>(R.id.profileItemCardView).performClick()
        // The profile pick starts the next activity asynchronously, so poll until a start is
        // recorded.
        assertTrue(TestApp.idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        val again = shadowOf(login).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, again.component!!.className)
        // On the way back the episode id travels under a different extra key, vodVideoId.
        assertEquals("5101", again.getStringExtra("vodVideoId"))
        val replay = TestApp.start(VideoPlayerActivity::class.java, again).get()
        // Playback counts as resumed once the player's current media item points at the HLS
        // playlist path for episode 5101.
        assertTrue(TestApp.idleUntil {
            replay.findViewById<PlayerView>(R.id.exoPlayerView).player?.currentMediaItem?.playbackProperties?.uri.toString()
                .endsWith("/media/hls/5101/index.m3u8")
        })
    }

    @Test
    fun needToAuthScreenHandsItsExtrasToLogin() {
        val main = TestApp.launch().get()
        // Only the episode and project ids are passed, so the login intent is expected to have no
        // CHANNEL_ID at all.
        NeedToAuthActivity.start(main, episodeId = "5201", projectId = "103")
        val auth = TestApp.start(NeedToAuthActivity::class.java, shadowOf(main).nextStartedActivity).get()
        auth.findViewById<View>(R.id.logInButton).performClick()
        val login: Intent = shadowOf(auth).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("5201", login.getStringExtra("EPISODE_ID"))
        assertEquals("103", login.getStringExtra("PROJECT_ID"))
        assertNull(login.getStringExtra("CHANNEL_ID"))
        assertTrue(auth.isFinishing)
    }
}
