/*
 * Checks that the drawer avatar opens profile selection and that the picked profile id scopes
 * later API calls. Before the UI starts, progress is saved for one video under profile 12 and for
 * another under profile 11. After the second listed profile is picked, continue-watching must
 * return only the video saved under 12.
 */
package com.dorrovel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.SelectProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SwitchProfileTest : AppTest() {
    @Test
    fun avatarOpensProfilesAndThePickedOneScopesLaterRequests() {
        signIn(12)
        val api = get<ApiRequestService>()
        // Saved while profile 12 is current, since signIn(12) selected it.
        api.saveVideoProgress("5002", 120).blockingGet()
        // Switches the stored profile directly, so the next save is recorded under 11.
        get<SharedPreferencesManager>().userProfileId = 11
        api.saveVideoProgress("5001", 120).blockingGet()
        val main = TestApp.launch().get()
        val avatar = main.findViewById<View>(R.id.avatarLayout)
        assertTrue(TestApp.idleUntil { avatar.visibility == View.VISIBLE })
        avatar.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SelectProfileActivity::class.java.name, intent.component!!.className)

        val select = TestApp.start(SelectProfileActivity::class.java, intent).get()
        val list = select.findViewById<RecyclerView>(R.id.profilesRecyclerView)
        assertTrue(TestApp.idleUntil { list.childCount == 2 })
        assertEquals(listOf("Sara", "Kids"), TestApp.texts(list))
        list.getChildAt(1).findViewById<View>(R.id.profileItemCardView).performClick()
        TestApp.idleUntil { shadowOf(select).peekNextStartedActivity() != null }
        // The second row, Kids, has id 12, and it is stored before main is started.
        assertEquals(12, get<SharedPreferencesManager>().userProfileId)
        assertEquals(MainActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)

        // Reads the first block of page 1. Seeing only 5002 shows that requests use the currently
        // stored profile.
        val continued = api.loadContinueWatching(1).blockingGet().body()!!.blocks[0].projects!!
        assertEquals(listOf("5002"), continued.map { it.continueEntity?.videoId })
    }
}
