/*
 * Checks that a signed-in user's like, dislike and retraction on program 101 reach the server.
 * Each vote must also show on the details page as the tints of the like and dislike icons,
 * including after the page is opened again. The stored vote is read back through the rating API,
 * and tints are compared as PorterDuff filters built from colour resources.
 */
package com.dorrovel.view

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.view.activities.ProjectFinalActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProgramRatingTest : AppTest() {
    private fun openDetails(id: String): ProjectFinalActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProjectFinalActivity.start(caller, id)
        return TestApp.start(ProjectFinalActivity::class.java, shadowOf(caller).nextStartedActivity).get()
    }

    /**
     * Returns the vote string when the entry for 101 is an object, and the raw value otherwise, so
     * a retracted vote reads as false.
     */
    private fun serverVote(): Any = JSONObject(get<ApiRequestService>().getContentRating("programs", "101").blockingGet().body()!!.string())
        .get("101").let { if (it is JSONObject) it.getString("vote") else it }

    private fun ProjectFinalActivity.tint(id: Int) = findViewById<ImageView>(id).colorFilter

    /**
     * SRC_ATOP filter of the given colour resource, compared by equality with the icon's current
     * filter.
     */
    private fun colour(res: Int) = PorterDuffColorFilter(ContextCompat.getColor(TestApp.app, res), PorterDuff.Mode.SRC_ATOP)

    @Test
    fun likeDislikeAndRetractAreStoredAndShownOnTheDetailsPage() {
        signIn()
        val details = openDetails("101")
        val rate = details.findViewById<View>(R.id.projectFinalRate)
        assertTrue(TestApp.idleUntil { rate.isShown })
        // Focusing the rate button must reveal the like and dislike row.
        rate.requestFocus()
        assertTrue(details.findViewById<View>(R.id.linearLayoutLikeDislike).isShown)

        details.findViewById<View>(R.id.likeCV).performClick()
        assertTrue(TestApp.idleUntil { serverVote() == "1" })
        assertEquals(colour(R.color.candlelight), details.tint(R.id.likeImg))

        // Disliking after a like moves the highlight colour to dislike and resets like to gallery.
        details.findViewById<View>(R.id.dislikeCV).performClick()
        assertTrue(TestApp.idleUntil { serverVote() == "-1" })
        assertEquals(colour(R.color.candlelight), details.tint(R.id.dislikeImg))
        assertEquals(colour(R.color.gallery), details.tint(R.id.likeImg))

        // Clicking the active dislike again retracts the vote, which the server then reports as
        // false.
        details.findViewById<View>(R.id.dislikeCV).performClick()
        assertTrue(TestApp.idleUntil { serverVote() == false })
        assertEquals(colour(R.color.gallery), details.tint(R.id.dislikeImg))

        details.findViewById<View>(R.id.likeCV).performClick()
        assertTrue(TestApp.idleUntil { serverVote() == "1" })
        // A freshly opened page must load the stored like from the server and tint the icons to
        // match.
        val reopened = openDetails("101")
        assertTrue(TestApp.idleUntil { reopened.tint(R.id.likeImg) == colour(R.color.candlelight) })
        assertEquals(colour(R.color.gallery), reopened.tint(R.id.dislikeImg))
    }
}
